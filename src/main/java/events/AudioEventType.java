/*
 * Defines the two audio-track events, pairing each PlayerEvent subclass with its event name.
 * getName and getEventClass return the values the constructor stored.
 */
package events;

import player.events.PlayerEvent;

import app.events.FormatListener;
import app.events.ObserverRegistrar;

public enum AudioEventType implements EventType {
    AUDIO_TRACKS(FormatListener.class, "audioTracks"),
    AUDIO_TRACK_CHANGED(ObserverRegistrar.class, "audioTrackChanged");

    private String eventName;
    private Class<? extends PlayerEvent> eventClass;

    /**
     * The raw Class parameter leaves the field's PlayerEvent bound to the constants above.
     */
    AudioEventType(Class eventClass, String eventName) {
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
