/*
 * Enum of interaction reasons, each holding a fixed string; toString returns it, so INTERACTION
 * prints "interaction", and matchesValue tests exact, case-sensitive equality, with null giving
 * false.
 */
package player.interaction;

public enum InteractionReason {
    EXTERNAL("external"),
    INTERACTION("interaction"),
    CLICK_THROUGH("clickthrough"),
    VIEWABLE("viewable"),
    SETTINGS_INTERACTION("settingsInteraction"),
    RELATED_INTERACTION("related-interaction"),
    AUTO_START("autostart"),
    UNKNOWN("unknown");

    private final String value;

    InteractionReason(final String value) {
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
