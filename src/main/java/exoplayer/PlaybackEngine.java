package exoplayer;

/** The ExoPlayer owner, as the media provider hands it out (app.player4.ExoPlaybackController). */
public interface PlaybackEngine {
}
