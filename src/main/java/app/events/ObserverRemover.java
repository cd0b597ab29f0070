/*
 * Callback contract that receives a DetailEvent through removeObserver.
 */
package app.events;

import player.events.DetailEvent;
import player.events.PlayerEvent;

public interface ObserverRemover extends PlayerEvent {
    void removeObserver(DetailEvent event);
}
