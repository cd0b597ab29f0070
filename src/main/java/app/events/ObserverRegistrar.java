/*
 * Callback contract that receives an ErrorCodeEvent through addObserver.
 */
package app.events;

import player.events.ErrorCodeEvent;
import player.events.PlayerEvent;

public interface ObserverRegistrar extends PlayerEvent {
    void addObserver(ErrorCodeEvent event);
}
