package playback;

import playlist.PlaylistManager;

/** The controls' stream side: the playlist manager and the cast controller (null without cast). */
public final class StreamController {
    public final PlaylistManager playlistManager;
    public final com.jwplayer.a.g_2 castController;

    public StreamController(PlaylistManager playlistManager, com.jwplayer.a.g_2 castController) {
        this.playlistManager = playlistManager;
        this.castController = castController;
    }
}
