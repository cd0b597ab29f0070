/*
 * A single-constant enum that pairs the name "viewable" with EventSubscriber as its event class.
 * The name and class are set once in the constructor, and the final getters only read them.
 */
package events;

import app.events.EventSubscriber;

import player.events.PlayerEvent;

/**
 * The viewability event: whether the player is in view.
 */
public enum ViewabilityEventType implements EventType {
    VIEWABLE(EventSubscriber.class, "viewable");

    private final String eventName;
    private final Class<? extends PlayerEvent> eventClass;

    ViewabilityEventType(Class<? extends PlayerEvent> eventClass, String eventName) {
        this.eventName = eventName;
        this.eventClass = eventClass;
    }

    @Override
    public final String getName() {
        return eventName;
    }

    @Override
    public final Class<? extends PlayerEvent> getEventClass() {
        return eventClass;
    }
}
