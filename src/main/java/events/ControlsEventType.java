/*
 * Defines the controls events, each pairing a PlayerEvent subclass with its event name, for
 * example controlbarVisibility for CONTROLBAR_VISIBILITY. The final getters return the stored
 * values.
 */
package events;

import player.events.PlayerEvent;

import app.events.TimeoutListener;
import app.events.VolumeListener;
import app.events.FlushListener;

public enum ControlsEventType implements EventType {
    CONTROLS(VolumeListener.class, "controls"),
    DISPLAY_CLICK(FlushListener.class, "displayClick"),
    CONTROLBAR_VISIBILITY(TimeoutListener.class, "controlbarVisibility");

    private String eventName;
    private Class<? extends PlayerEvent> eventClass;

    /**
     * Stores both arguments unchanged. The Class is raw, so its bound is not checked here.
     */
    ControlsEventType(Class eventClass, String eventName) {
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
