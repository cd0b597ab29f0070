/*
 * Callback for a change in playback speed or pitch, carried in media3's PlaybackParameters.
 */
package listeners;

import androidx.media3.common.PlaybackParameters;

public interface PlaybackRateListener {
    void onPlaybackParametersChanged(PlaybackParameters playbackParameters);
}
