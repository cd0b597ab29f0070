/*
 * Forwards the player's first rendered frame to the web core's dispatcher as a firstFrame event
 * tagged with this provider's id. The constructor stores the player, web events, sender, data
 * source, session and cue tracker as public fields. Of these, the shown methods read only the web
 * events and the provider id. Playback state changes are received and ignored.
 */
package provider;

import app.cache.CueTracker;
import app.cache.DataSourceHolder;
import app.player5.PlayerEventHandler;

import exoplayer.PlayerInstance;

import jsbridge.EventSender;

import listeners.PlayerEventListener;

import web.WebEvents;

/** A session's player events that the media provider hands on to the web core: the first rendered frame of the item. */
public final class ExoEventListener implements PlayerEventListener {
    public final PlayerInstance player;
    public final WebEvents webEvents;
    public final EventSender eventSender;
    public final DataSourceHolder dataSource;
    public final String providerId;
    public final PlayerEventHandler session;
    public final CueTracker cueTracker;

    public ExoEventListener(PlayerInstance player, WebEvents webEvents, EventSender eventSender, DataSourceHolder dataSource,
                            String providerId, PlayerEventHandler session, CueTracker cueTracker) {
        this.player = player;
        this.webEvents = webEvents;
        this.eventSender = eventSender;
        this.dataSource = dataSource;
        this.providerId = providerId;
        this.session = session;
        this.cueTracker = cueTracker;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void onRenderedFirstFrame() {
        // Both arguments are wrapped in single quotes so the dispatcher gets them as string
        // literals. For example, a providerId of p1 sends 'firstFrame' and 'p1'.
        webEvents.dispatcher.triggerEvent("'firstFrame'", "'" + providerId + "'");
    }
}
