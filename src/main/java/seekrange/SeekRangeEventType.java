/*
 * Defines the single seek-range event type, named seekRange, and ties it to SeekRangeListener as
 * its event class so a bus can tell which listener type receives it.
 */
package seekrange;

import events.EventType;

import player.events.PlayerEvent;

/** The seek-range event the media provider posts on the seek bus. */
public enum SeekRangeEventType implements EventType {
    SEEK_RANGE(SeekRangeListener.class, "seekRange");

    private final String eventName;
    private final Class<? extends PlayerEvent> eventClass;

    /**
     * The class comes first and the name second, the reverse of the field order.
     */
    SeekRangeEventType(Class<? extends PlayerEvent> eventClass, String eventName) {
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
