/*
 * A single-constant enum that pairs the name "cast" with SubscriptionListener as its event class.
 * Both are fixed in the constructor, so a lookup by either one always yields the same pair.
 */
package events;

import app.events.SubscriptionListener;

import player.events.PlayerEvent;

/**
 * The cast event: whether the player is casting.
 */
public enum CastEventType implements EventType {
    CAST(SubscriptionListener.class, "cast");

    private final String eventName;
    private final Class<? extends PlayerEvent> eventClass;

    CastEventType(Class<? extends PlayerEvent> eventClass, String eventName) {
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
