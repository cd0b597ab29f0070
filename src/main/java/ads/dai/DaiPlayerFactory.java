/*
 * Holds, for building the DAI ad player, the references the constructor receives once. Every field
 * except adPlayer is final, so one factory stays tied to the same context, buses, controls and
 * container for its whole life.
 */
package ads.dai;

import adevents.AdsEventSource;

import android.content.Context;
import android.view.ViewGroup;

import buses.EventBus;

import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.configuration.PlayerConfig;

import controls.PlayerControls;

/**
 * What the DAI ad player is built from (DispatchTask kind 1, which sets adPlayer): the player's
 * context, lifecycle, buses, controls, ad container and IMA settings.
 */
public final class DaiPlayerFactory {
    public final Context context;
    public final LifecycleEventDispatcher lifecycleDispatcher;
    public final PlayerConfig playerConfig;
    public final ImaSdkSettings imaSdkSettings;
    /** The player's interaction registry, one decoder slot per source. */
    public final Object adRegistry;
    public final AdsEventSource adsState;
    public final EventBus playbackEventHandler;
    public final EventBus playlistEventHandler;
    public final EventBus seekEventHandler;
    public final PlayerControls eventRouter;
    public final PlayerControls playbackController;
    public final ViewGroup container;
    /**
     * Not a constructor argument, so it stays null until something assigns it after construction;
     * code that reads it must handle null.
     */
    public DaiAdPlayer adPlayer;

    /**
     * Three parameters share the EventBus type and two share PlayerControls, so swapping them
     * still compiles. Callers must pass the buses as playback, playlist, then seek, and the event
     * router before the playback controller.
     */
    public DaiPlayerFactory(Context context, LifecycleEventDispatcher lifecycleDispatcher, PlayerConfig playerConfig,
                            ImaSdkSettings imaSdkSettings, Object adRegistry, AdsEventSource adsState,
                            EventBus playbackEventHandler, EventBus playlistEventHandler, EventBus seekEventHandler,
                            PlayerControls eventRouter, PlayerControls playbackController, ViewGroup container) {
        this.context = context;
        this.lifecycleDispatcher = lifecycleDispatcher;
        this.playerConfig = playerConfig;
        this.imaSdkSettings = imaSdkSettings;
        this.adRegistry = adRegistry;
        this.adsState = adsState;
        this.playbackEventHandler = playbackEventHandler;
        this.playlistEventHandler = playlistEventHandler;
        this.seekEventHandler = seekEventHandler;
        this.eventRouter = eventRouter;
        this.playbackController = playbackController;
        this.container = container;
    }
}
