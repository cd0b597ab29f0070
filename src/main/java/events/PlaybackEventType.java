/*
 * Defines the core playback events, from play, pause and buffering through completion, errors,
 * warnings and rate changes. Each pairs a PlayerEvent subclass with a camelCase name. The name
 * play is also used by ViewEventType.PLAY, so matching by name alone cannot tell the two apart.
 */
package events;

import player.events.PlayerEvent;

import app.events.CloseListener;
import app.events.CompletionListener;
import app.events.InitListener;
import app.events.RendererListener;
import app.events.ResetListener;
import app.events.ResumeListener;
import app.events.SourceAttachListener;
import app.events.StartListener;
import app.events.SyncListener;

public enum PlaybackEventType implements EventType {
    PLAY(SourceAttachListener.class, "play"),
    PAUSE(ResetListener.class, "pause"),
    BUFFER(StartListener.class, "buffer"),
    IDLE(InitListener.class, "idle"),
    COMPLETE(CompletionListener.class, "complete"),
    FIRST_FRAME(ResumeListener.class, "firstFrame"),
    ERROR(SyncListener.class, "error"),
    WARNING(CloseListener.class, "warning"),
    PLAYBACK_RATE_CHANGED(RendererListener.class, "playbackRateChanged");

    private String eventName;
    private Class<? extends PlayerEvent> eventClass;

    /**
     * The parameter is a raw Class, so the compiler does not check that a constant's class extends
     * PlayerEvent. Each constant above supplies one that does.
     */
    PlaybackEventType(Class eventClass, String eventName) {
        this.eventName = eventName;
        this.eventClass = eventClass;
    }
    /**
     * Final, so no constant can override it. It returns, for example, playbackRateChanged for
     * PLAYBACK_RATE_CHANGED.
     */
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
