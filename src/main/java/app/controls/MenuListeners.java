/*
 * A static helper that passes one pause flag to each listener of a list, in list order.
 */
package app.controls;

import java.util.List;

public final class MenuListeners {
    private MenuListeners() {
    }

    public static void notifyListeners(List<? extends MenuListener> listeners, boolean paused) {
        for (MenuListener listener : listeners) {
            listener.onPauseChanged(paused);
        }
    }
}
