/*
 * Callback with no arguments, invoked through retry.
 */
package app.events;

import player.events.PlayerEvent;

public interface RetryListener extends PlayerEvent {
    void retry();
}
