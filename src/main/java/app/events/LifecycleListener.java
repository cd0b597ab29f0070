/*
 * Callback with no arguments, invoked through onLifecycle.
 */
package app.events;

import player.events.PlayerEvent;

public interface LifecycleListener extends PlayerEvent {
    void onLifecycle();
}
