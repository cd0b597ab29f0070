package ima;

import player.PlayerServices;

import playlist.PlaylistManager;

/** What the ad parts send their scripts to or read the playlist from: the web core, or the playlist manager. */
public final class AdsHelper {
    public final Object player;

    public AdsHelper(PlayerServices player) {
        this.player = player;
    }

    public AdsHelper(PlaylistManager player) {
        this.player = player;
    }
}
