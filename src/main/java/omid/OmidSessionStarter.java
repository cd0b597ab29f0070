/*
 * Subscribes itself to AD_IMPRESSION on the ad bus as soon as it is built. At each impression,
 * onData walks the event's list of verification templates that did not run and passes each one to
 * the reporter with reason code 2. The other collaborators passed in are kept in final fields
 * beside them.
 */
package omid;

import android.content.Context;

import app.omid.OmidTrackingReporter;
import app.player.PlayerView2;

import buses.AdEventBus;
import buses.ResizeEventBus;
import buses.SetupEventBus;
import buses.VolumeEventBus;

import app.events.DataListener;

import com.jwplayer.lifecycle.LifecycleEventDispatcher;

import core.PlayerModel;

import events.AdEventType;

import player.events.AdBreakEvent;

/**
 * Starts the OMID ad sessions of a player view. The OMID SDK is not served, so no session opens: at each ad
 * impression the ad's verificationNotExecuted templates are reported with VAST's [REASON] 2 (verification not
 * supported).
 */
public final class OmidSessionStarter implements DataListener {
    /**
     * Sent unchanged with every template reported by onData.
     */
    public static final int REASON_NOT_SUPPORTED = 2;

    public final PlayerView2 playerView;
    public final String version;
    public final Context context;
    /**
     * The constructor registers with this bus for AD_IMPRESSION events only.
     */
    public final AdEventBus adEvents;
    public final VolumeEventBus volumeEvents;
    public final ResizeEventBus resizeEvents;
    public final SetupEventBus setupEvents;
    /**
     * Receives one sendReport call per template, per impression.
     */
    public final OmidTrackingReporter reporter;
    public final LifecycleEventDispatcher lifecycle;
    public final PlayerViewTracker viewTracker;
    public final PlayerModel playerModel;

    public OmidSessionStarter(PlayerView2 playerView, String version, Context context, AdEventBus adEvents,
                              VolumeEventBus volumeEvents, ResizeEventBus resizeEvents, SetupEventBus setupEvents,
                              OmidTrackingReporter reporter, LifecycleEventDispatcher lifecycle,
                              PlayerViewTracker viewTracker, PlayerModel playerModel) {
        this.playerView = playerView;
        this.version = version;
        this.context = context;
        this.adEvents = adEvents;
        this.volumeEvents = volumeEvents;
        this.resizeEvents = resizeEvents;
        this.setupEvents = setupEvents;
        this.reporter = reporter;
        this.lifecycle = lifecycle;
        this.viewTracker = viewTracker;
        this.playerModel = playerModel;
        // Registration comes last, so every field above is already assigned if the bus delivers an
        // impression as soon as this object is published to it.
        adEvents.addListener(AdEventType.AD_IMPRESSION, this);
    }

    @Override
    public void onData(AdBreakEvent event) {
        // An empty list sends nothing. A template listed twice is reported twice, and a repeated
        // impression event reports the whole list again.
        for (String template : event.verificationNotExecuted) {
            reporter.sendReport(template, REASON_NOT_SUPPORTED);
        }
    }
}
