package callbacks;

import listeners.CueListener;
import listeners.VideoSizeListener;

/** Hears what a session puts out: cues, video size and surface changes. */
public interface PlayerOutputListener extends CueListener, VideoSizeListener {
    void onVideoSurfaceChanged();
}
