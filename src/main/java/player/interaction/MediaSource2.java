package player.interaction;

/**
 * Playback state of the video player, as its state events report it.
 */
public enum MediaSource2 {
    IDLE,
    BUFFERING,
    PLAYING,
    PAUSED
}
