/*
 * Enum holding every InteractionReason entry plus playlist, repeat and related-auto; toString
 * returns the stored string, e.g. REPEAT_CONTENT gives "repeat", and matchesValue checks exact
 * equality.
 */
package player.interaction;

public enum PlayReason {
    EXTERNAL("external"),
    INTERACTION("interaction"),
    CLICK_THROUGH("clickthrough"),
    PLAY_LIST("playlist"),
    VIEWABLE("viewable"),
    SETTINGS_INTERACTION("settingsInteraction"),
    RELATED_INTERACTION("related-interaction"),
    AUTO_START("autostart"),
    REPEAT_CONTENT("repeat"),
    RELATED_AUTO("related-auto"),
    UNKNOWN("unknown");

    private final String value;

    PlayReason(final String value) {
        this.value = value;
    }

    public final boolean matchesValue(String valueTypeString) {
        return value.equals(valueTypeString);
    }

    @Override
    public final String toString() {
        return value;
    }

}
