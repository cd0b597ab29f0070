/*
 * Callback with no arguments, invoked through recover.
 */
package app.events;

import player.events.PlayerEvent;

public interface RecoveryListener extends PlayerEvent {
    void recover();
}
