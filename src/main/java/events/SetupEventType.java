/*
 * Defines the setup, ready and setup-error events, each pairing a PlayerEvent subclass with its
 * name. The final getters return the stored values.
 */
package events;

import player.events.PlayerEvent;

import app.events.DurationListener;
import app.events.ReadyListener;
import setup.SetupEvent;

public enum SetupEventType implements EventType {
    /**
     * SETUP takes its class from the setup package, while the other two come from app.events.
     */
    SETUP(SetupEvent.class, "setup"),
    READY(ReadyListener.class, "ready"),
    SETUP_ERROR(DurationListener.class, "setupError");

    private String eventName;
    private Class<? extends PlayerEvent> eventClass;

    SetupEventType(Class eventClass, String eventName) {
        this.eventName = eventName;
        this.eventClass = eventClass;
    }

    @Override
    final
    public String getName() {
        return eventName;
    }

    @Override
    final
    public Class<? extends PlayerEvent> getEventClass() {
        return eventClass;
    }
}
