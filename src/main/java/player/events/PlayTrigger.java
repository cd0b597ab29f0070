/*
 * Lists the play triggers, each with a lowercase string that toString returns and fromValue parses
 * back, with UNKNOWN as the fallback.
 */
package player.events;

public enum PlayTrigger {
    AUTO_START("autostart"),
    INTERACTION("interaction"),
    CLICK_THROUGH("clickthrough"),
    VIEWABLE("viewable"),
    EXTERNAL("external"),
    UNKNOWN("unknown");

    private final String value;

    PlayTrigger(String value) {
        this.value = value;
    }

    public static PlayTrigger fromValue(String value) {
        // Null or empty input returns UNKNOWN at once.
        if (value == null || value.isEmpty()) return UNKNOWN;
        try {
            // Drops underscores and then matches the lowercase values case-sensitively, so
            // "click_through" becomes "clickthrough" and gives CLICK_THROUGH.
            String originalStr = value.replace("_", "");
            for (PlayTrigger playTrigger : PlayTrigger.values()) {
                if (playTrigger.value.equals(originalStr)) {
                    return playTrigger;
                }
            }
            // Tries the constant name with the unstripped input, so "AUTO_START" gives AUTO_START;
            // any other text makes valueOf throw, the stack trace is printed, and UNKNOWN is
            // returned.
            return valueOf(value);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return UNKNOWN;
    }

    @Override
    public final String toString() {
        return value;
    }
}
