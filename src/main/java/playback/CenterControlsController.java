package playback;

import app.player3.PlayerState;

import com.longtailvideo.jwplayer.f.g_2;

import content.ContentController;

import player.PlayerServices;

/** The player's playback commands (play, pause, seek, stop), sent to the web core; model is the player state. */
public final class CenterControlsController implements playercore.PlayerHandle, app.player.PlayerController {
    public final g_2 script;
    public final PlayerState model;
    public final com.jwplayer.a.g_2 castController;
    public final ContentController contentController;

    public CenterControlsController(PlayerServices script, PlayerState model, com.jwplayer.a.g_2 castController,
                                    ContentController contentController) {
        this.script = script;
        this.model = model;
        this.castController = castController;
        this.contentController = contentController;
    }

    public void play() {
        script.a("playerInstance.play();", true, true);
    }

    public void pause() {
        script.a("playerInstance.pause();", true, true);
    }

    public void stop() {
        script.a("playerInstance.stop();", true, true);
    }

    /** Seeks to the position in seconds. */
    @Override
    public void setPlaybackRate(float rate) {
        script.a("playerInstance.setPlaybackRate(" + rate + ");", true, true);
    }

    /** Pauses for the reason given (a user's tap on the controls: INTERACTION). */
    public void handleInteraction(player.interaction.InteractionReason reason) {
        pause();
    }

    /** Turns on the caption track at that place in the item's caption list (0 is off). */
    public void setCurrentCaptions(int index) {
        script.a("playerInstance.setCurrentCaptions(" + index + ");", true, true);
    }

    public void seekTo(double position) {
        script.a("playerInstance.seek(" + position + ");", true, true);
    }

    /** The center controls' tap: pauses while playing (or buffering to play), plays otherwise. */
    public void handleCenterClick() {
        if (model.state == player.interaction.PlaybackState.PLAYING || model.state == player.interaction.PlaybackState.BUFFERING) {
            pause();
        } else {
            play();
        }
    }

    /** Plays a related item in place of the current one; countdown is the auto-advance delay it came after. */
    public void playItem(com.jwplayer.pub.api.media.playlists.PlaylistItem item, int index, int countdown) {
        script.a("playerInstance.load(" + app.codec.CodecUtils.converter().playlistItemToJson(item) + ");", true, true);
        play();
    }
}
