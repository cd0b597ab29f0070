/*
 * Callback contract that receives a DurationEvent through addHandler.
 */
package app.events;

import player.events.DurationEvent;
import player.events.PlayerEvent;

public interface HandlerRegistrar extends PlayerEvent {
    void addHandler(DurationEvent event);
}
