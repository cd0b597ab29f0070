package app.util;

import java.util.Locale;

/** Seconds as the player's clock text: "m:ss", or "h:mm:ss" from an hour on. */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static String formatDuration(double seconds) {
        return format((long) seconds);
    }

    public static String format(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds / 60 % 60;
        long rest = seconds % 60;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, rest)
                : String.format(Locale.US, "%d:%02d", minutes, rest);
    }
}
