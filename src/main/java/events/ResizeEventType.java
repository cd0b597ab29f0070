/*
 * A single-constant enum that pairs the name "fullscreen" with ProgressListener as its event
 * class. The constructor stores both once, and the final getters return them as stored.
 */
package events;

import app.events.ProgressListener;

import player.events.PlayerEvent;

/**
 * The display event: the player went to or left full screen.
 */
public enum ResizeEventType implements EventType {
    FULLSCREEN(ProgressListener.class, "fullscreen");

    private final String eventName;
    private final Class<? extends PlayerEvent> eventClass;

    ResizeEventType(Class<? extends PlayerEvent> eventClass, String eventName) {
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
