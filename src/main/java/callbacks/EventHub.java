/*
 * Holds one web-event handler for each event group, plus the player's listener list, all supplied
 * by the caller and never replaced. handlers() returns them as one array, and onInteraction walks
 * that array to point every handler at the created player, so all 17 share one source. Fields keep
 * the concrete handler types the caller passed, so users of the hub reach subtype members without
 * casts.
 */
package callbacks;

import handlers.EventHandler;
import handlers.ItemEventHandler;
import handlers.PlaybackEventHandler;
import handlers.SourceEventHandler;
import handlers.ViewEventHandler;

import java.util.ArrayList;

import player.interaction.InteractionSource;

/**
 * The player's web-event handlers, one for each event group, and the player's listener list. Told of the
 * created player, it names it as the source of every handler's payloads.
 */
public final class EventHub implements InteractionSource.Listener {
    public final EventHandler adEvents;
    public final EventHandler playlistEvents;
    public final ItemEventHandler itemEvents;
    public final EventHandler audioEvents;
    public final EventHandler bufferEvents;
    public final EventHandler captionEvents;
    public final EventHandler controlsEvents;
    public final SourceEventHandler sourceEvents;
    public final ViewEventHandler viewEvents;
    public final PlaybackEventHandler playbackEvents;
    public final EventHandler pipEvents;
    public final EventHandler seekEvents;
    public final EventHandler viewabilityEvents;
    public final EventHandler volumeEvents;
    public final EventHandler setupEvents;
    public final EventHandler resizeEvents;
    public final EventHandler castEvents;
    /**
     * Stored by reference, not copied, so later changes by whoever holds the list show through the
     * hub.
     */
    public final ArrayList listeners;

    public EventHub(EventHandler adEvents, EventHandler playlistEvents, ItemEventHandler itemEvents,
                    EventHandler audioEvents, EventHandler bufferEvents, EventHandler captionEvents,
                    EventHandler controlsEvents, SourceEventHandler sourceEvents, ViewEventHandler viewEvents,
                    PlaybackEventHandler playbackEvents, EventHandler pipEvents, EventHandler seekEvents,
                    EventHandler viewabilityEvents, EventHandler volumeEvents, EventHandler setupEvents,
                    EventHandler resizeEvents, EventHandler castEvents, ArrayList listeners) {
        this.adEvents = adEvents;
        this.playlistEvents = playlistEvents;
        this.itemEvents = itemEvents;
        this.audioEvents = audioEvents;
        this.bufferEvents = bufferEvents;
        this.captionEvents = captionEvents;
        this.controlsEvents = controlsEvents;
        this.sourceEvents = sourceEvents;
        this.viewEvents = viewEvents;
        this.playbackEvents = playbackEvents;
        this.pipEvents = pipEvents;
        this.seekEvents = seekEvents;
        this.viewabilityEvents = viewabilityEvents;
        this.volumeEvents = volumeEvents;
        this.setupEvents = setupEvents;
        this.resizeEvents = resizeEvents;
        this.castEvents = castEvents;
        this.listeners = listeners;
    }

    /** Every handler, in the constructor's order. */
    public EventHandler[] handlers() {
        // A new array is built on each call, so callers may change it without affecting the hub.
        // Its order matches SubscriberSet's buses.
        return new EventHandler[]{adEvents, playlistEvents, itemEvents, audioEvents, bufferEvents, captionEvents,
                controlsEvents, sourceEvents, viewEvents, playbackEvents, pipEvents, seekEvents, viewabilityEvents,
                volumeEvents, setupEvents, resizeEvents, castEvents};
    }

    @Override
    public void onInteraction(InteractionSource player) {
        for (EventHandler handler : handlers()) {
            // Overwrites any earlier source, so calling again with another player retargets every
            // handler.
            handler.source = player;
        }
    }
}
