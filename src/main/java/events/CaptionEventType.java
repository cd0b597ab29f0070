/*
 * Defines the caption events for the list, a change and text, pairing each with a PlayerEvent
 * subclass and a camelCase name. The final getters return the values stored by the constructor.
 */
package events;

import player.events.PlayerEvent;

import app.events.BufferListener;
import app.events.ResultListener;
import app.events.SeekListener;

public enum CaptionEventType implements EventType {
    CAPTIONS_LIST(BufferListener.class, "captionsList"),
    CAPTIONS_CHANGED(ResultListener.class, "captionsChanged"),
    CAPTION_TEXT(SeekListener.class, "captionText");

    private String eventName;
    private Class<? extends PlayerEvent> eventClass;

    /**
     * Raw Class argument; each constant passes a PlayerEvent subclass, which keeps the field's
     * bound true.
     */
    CaptionEventType(Class eventClass, String eventName) {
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
