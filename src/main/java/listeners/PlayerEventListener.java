/*
 * Callback for the play-when-ready flag with the playback state, and for the first rendered frame.
 */
package listeners;

public interface PlayerEventListener {
    void onPlayerStateChanged(boolean playWhenReady, int playbackState);

    void onRenderedFirstFrame();
}
