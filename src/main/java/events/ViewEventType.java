/*
 * Defines the view events open, close and play, each paired with a PlayerEvent subclass. The same
 * names occur in MenuEventType and PlaybackEventType, so the enum type, not the name, tells them
 * apart.
 */
package events;

import player.events.PlayerEvent;

import app.events.PauseListener;
import app.events.SetupListener;
import app.events.StopListener;

public enum ViewEventType implements EventType {
    OPEN(PauseListener.class, "open"),
    CLOSE(SetupListener.class, "close"),
    PLAY(StopListener.class, "play");

    private String eventName;
    private Class<? extends PlayerEvent> eventClass;

    ViewEventType(Class eventClass, String eventName) {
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
