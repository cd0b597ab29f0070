/*
 * Callback for new video dimensions, as media3's VideoSize reports them.
 */
package listeners;

import androidx.media3.common.VideoSize;

public interface VideoSizeListener {
    void onVideoSizeChanged(VideoSize videoSize);
}
