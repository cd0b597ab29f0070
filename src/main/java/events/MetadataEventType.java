/*
 * Defines the two metadata events, each pairing a PlayerEvent subclass with its name, such as
 * metadataCueParsed for METADATA_CUE_PARSED. The final getters return the stored values.
 */
package events;

import player.events.PlayerEvent;

import app.events.RecoveryListener;
import app.events.UnmuteListener;

public enum MetadataEventType implements EventType {
    META(RecoveryListener.class, "meta"),
    METADATA_CUE_PARSED(UnmuteListener.class, "metadataCueParsed");

    private String eventName;
    private Class<? extends PlayerEvent> eventClass;

    MetadataEventType(Class eventClass, String eventName) {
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
