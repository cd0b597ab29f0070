/*
 * Callback with no arguments, invoked through onComplete.
 */
package app.events;

import player.events.PlayerEvent;

public interface CompletionListener extends PlayerEvent {
    void onComplete();
}
