package events;

import player.events.PlayerEvent;

import listeners.AutoAdvanceListener;

/**
 * The auto-advance setting's event: whether the player goes on to the next item by itself.
 */
public enum AutoAdvanceEventType implements EventType {
    CHANGED(AutoAdvanceListener.class, "autoAdvance");

    private String eventName;
    private Class<? extends PlayerEvent> eventClass;

    AutoAdvanceEventType(Class eventClass, String eventName) {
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
