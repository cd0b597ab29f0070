/*
 * Defines the quality-level events, each pairing a PlayerEvent subclass with a camelCase name,
 * such as levelsChanged for LEVELS_CHANGED. The final getters return the stored values.
 */
package events;

import player.events.PlayerEvent;

import app.events.CueListener;
import app.events.MetadataListener;
import app.events.SegmentListener;

public enum QualityEventType implements EventType {
    LEVELS(SegmentListener.class, "levels"),
    LEVELS_CHANGED(CueListener.class, "levelsChanged"),
    VISUAL_QUALITY(MetadataListener.class, "visualQuality");


    private String eventName;
    private Class<? extends PlayerEvent> eventClass;

    /**
     * Stores both arguments unchanged. The raw Class leaves the bound to the constants.
     */
    QualityEventType(Class eventClass, String eventName) {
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
