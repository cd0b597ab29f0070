/*
 * Sets the same suppressed flag on each item of a list, in list order; an empty list does nothing.
 */
package controls;

import java.util.List;

public final class ControlsUtil {
    private ControlsUtil() {
    }

    public static void setSuppressedAll(List<? extends ControlsItem> items, boolean suppressed) {
        for (ControlsItem item : items) {
            item.setSuppressed(suppressed);
        }
    }
}
