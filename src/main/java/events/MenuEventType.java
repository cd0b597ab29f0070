/*
 * Defines the menu open and close events. Their names, open and close, also appear in
 * ViewEventType, so a name alone does not show which enum it came from.
 */
package events;

import player.events.PlayerEvent;

import app.events.EndListener;
import app.events.FinishListener;

public enum MenuEventType implements EventType {
    OPEN(EndListener.class, "open"),
    CLOSE(FinishListener.class, "close");


    private String eventName;
    private Class<? extends PlayerEvent> eventClass;

    /**
     * Stores both arguments unchanged, and the raw Class is not bound-checked.
     */
    MenuEventType(Class eventClass, String eventName) {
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
