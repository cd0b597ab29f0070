package player.interaction;

/**
 * The player's control groups; the controls builder keeps one view model for each.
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
