package omid;

import android.content.Context;

import app.omid.OmidTrackingReporter;
import app.player.PlayerView2;

import buses.AdEventBus;
import buses.ResizeEventBus;
import buses.SetupEventBus;
import buses.VolumeEventBus;

import com.jwplayer.lifecycle.LifecycleEventDispatcher;

import core.PlayerModel;

/** Starts the OMID ad sessions of a player view (the OMID SDK is not served; its sessions are never opened here). */
public final class OmidSessionStarter {
    public final PlayerView2 playerView;
    public final String version;
    public final Context context;
    public final AdEventBus adEvents;
    public final VolumeEventBus volumeEvents;
    public final ResizeEventBus resizeEvents;
    public final SetupEventBus setupEvents;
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
    }
}
