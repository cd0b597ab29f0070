/*
 * The contract each event enum meets: an event name plus its PlayerEvent class.
 */
package events;

import player.events.PlayerEvent;

public interface EventType {
    String getName();
    Class<? extends PlayerEvent> getEventClass();
}
