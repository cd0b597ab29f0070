package playerstate;

/**
 * The state a media provider reports to the web core.
 */
public enum PlaybackStatus {
    LOADING,
    PLAYING,
    PAUSED,
    BUFFERING,
    COMPLETE
}
