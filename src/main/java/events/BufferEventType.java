/*
 * A single-constant enum that ties the buffer event's name to its listener class. The constructor
 * stores both in final fields, and the two final getters hand them back unchanged.
 */
package events;

import app.events.PositionListener;

import player.events.PlayerEvent;

/**
 * The buffer event: how much of the item is buffered.
 */
public enum BufferEventType implements EventType {
    BUFFER_CHANGE(PositionListener.class, "bufferChange");

    private final String eventName;
    private final Class<? extends PlayerEvent> eventClass;

    BufferEventType(Class<? extends PlayerEvent> eventClass, String eventName) {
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
