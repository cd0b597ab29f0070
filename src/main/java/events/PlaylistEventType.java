/*
 * Defines the playlist events for the whole playlist, a single item and completion, each pairing a
 * PlayerEvent subclass with its name. The getters return the values set in the constructor.
 */
package events;

import player.events.PlayerEvent;

import app.events.ChildAttachListener;
import app.events.MessageListener;
import app.events.PrepareListener;

public enum PlaylistEventType implements EventType {
    PLAYLIST(ChildAttachListener.class, "playlist"),
    PLAYLIST_ITEM(MessageListener.class, "playlistItem"),
    PLAYLIST_COMPLETE(PrepareListener.class, "playlistComplete");


    private String eventName;
    private Class<? extends PlayerEvent> eventClass;

    PlaylistEventType(Class eventClass, String eventName) {
        this.eventName = eventName;
        this.eventClass = eventClass;
    }

    /**
     * Writing public final in this order means the same as the final public form used elsewhere.
     */
    @Override
    public final String getName() {
        return eventName;
    }

    @Override
    final
    public Class<? extends PlayerEvent> getEventClass() {
        return eventClass;
    }
}
