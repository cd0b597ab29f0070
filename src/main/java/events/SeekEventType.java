/*
 * Defines the seek and time events, each pairing a PlayerEvent subclass with its name: seek,
 * seeked and time. The final getters return what the constructor stored.
 */
package events;

import player.events.PlayerEvent;

import app.events.ItemResetListener;
import app.events.QueueListener;
import app.events.TrackListener;

public enum SeekEventType implements EventType {
    SEEK(QueueListener.class, "seek"),
    SEEKED(ItemResetListener.class, "seeked"),
    TIME(TrackListener.class, "time");


    private String eventName;
    private Class<? extends PlayerEvent> eventClass;

    /**
     * The raw Class parameter means the PlayerEvent bound relies on the constants above.
     */
    SeekEventType(Class eventClass, String eventName) {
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
