package callbacks;

/** Hears a session's play state and errors. */
public interface PlayerStateListener {
    void onPlaybackStateChanged(boolean playWhenReady, int playbackState);

    void onPlayerError(Exception exception);
}
