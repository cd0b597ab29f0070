package player.interaction;

/**
 * The parts of the player's controls, each shown or hidden by the controls configuration.
 */
public enum SubmenuType {
    OVERLAY,
    CONTROLBAR,
    CENTER_CONTROLS,
    NEXT_UP,
    SIDE_SEEK,
    LOGO_VIEW,
    ERROR,
    PLAYLIST,
    SETTINGS_QUALITY_SUBMENU,
    SETTINGS_CAPTIONS_SUBMENU,
    SETTINGS_PLAYBACK_SUBMENU,
    SETTINGS_AUDIOTRACKS_SUBMENU,
    SETTINGS_MENU,
    PLAYER_CONTROLS_CONTAINER,
    CASTING_MENU,
    CHAPTERS,
    ADS_CONTROL
}
