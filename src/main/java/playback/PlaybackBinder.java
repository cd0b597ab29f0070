package playback;

import app.player3.PlayerState;

import player.PlayerServices;

/** Binds the controls' playback side to the web core and the player state. */
public final class PlaybackBinder {
    public final PlayerServices services;
    public final PlayerState playerState;

    public PlaybackBinder(PlayerServices services, PlayerState playerState) {
        this.services = services;
        this.playerState = playerState;
    }

    /** The audio track at this place in the item's list becomes the player's. */
    public void setCurrentAudioTrack(int index) {
        services.a("playerInstance.setCurrentAudioTrack(" + index + ");", true, true);
    }
}
