/*
 * Defines the mute and volume events, each pairing a PlayerEvent subclass with its name. getName
 * and getEventClass return the values stored by the constructor.
 */
package events;

import player.events.PlayerEvent;

import app.events.ReplaceListener;
import app.events.TrackSwitchListener;

public enum VolumeEventType implements EventType {
    MUTE(TrackSwitchListener.class, "mute"),
    VOLUME(ReplaceListener.class, "volume");

    private String eventName;
    private Class<? extends PlayerEvent> eventClass;

    /**
     * Stores both arguments unchanged, and the raw Class is not bound-checked.
     */
    VolumeEventType(Class eventClass, String eventName) {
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
