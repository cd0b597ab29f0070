package providers;

import app.player4.ExoPlaybackController;

/** Hands out the ExoPlayer owner that plays the stream. */
public interface SessionProvider {
    ExoPlaybackController getSession();
}
