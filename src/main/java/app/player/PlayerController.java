package app.player;

/**
 * The player as the controls command it: the playback-rate submenu's choice goes here (PlayerFactory
 * hands the player's API object to the controls builder as its playerApi).
 */
public interface PlayerController {
    void setPlaybackRate(float rate);
}
