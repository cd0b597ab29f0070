/*
 * Gathers into one holder all the parts a player's client-side IMA ad playback uses. These are the
 * context, a Handler and a lifecycle dispatcher, the ad container view and its info, the player's
 * coordinator, services, state and playback controller, the ad and viewability buses, the request
 * and event helpers, the IMA SDK factory and analytics. The constructor only stores its eighteen
 * arguments. It starts no request and registers no listener, so the parts that use these fields
 * must do that themselves.
 */
package ima;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import adsui.AdsUiFactory;

import ads.AdEventsHelper;
import ads.AdRequestBuilder;

import analytics.AnalyticsFactory;

import app.player3.PlayerState;
import app.player4.ExoPlaybackController;

import buses.AdEventBus;
import buses.ViewabilityEventBus;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;

import player.PlayerCoordinator;
import player.PlayerServices;

import state.ControllerState;

/**
 * The client-side IMA ads controller of a player: its parts for the ad breaks that the web core schedules
 * from a playlist item's ad schedule. Building it requests nothing; an item without an ad schedule never
 * reaches it.
 */
public final class ImaAdsController {
    /**
     * Every field is public and final, so ad parts read them directly and none can be replaced
     * after construction.
     */
    public final Context context;
    public final LifecycleEventDispatcher lifecycle;
    public final AdsUiFactory adsUiFactory;
    public final Handler handler;
    public final PlayerServices services;
    public final ViewGroup adContainer;
    /**
     * adsHelper.player holds either the web core services or the playlist manager, depending on
     * which AdsHelper constructor built it.
     */
    public final AdsHelper adsHelper;
    public final AdContainerInfo containerInfo;
    public final ExoPlaybackController exoPlayer;
    public final PlayerCoordinator coordinator;
    public final PlayerState playerState;
    public final ViewabilityEventBus viewabilityEvents;
    public final AdEventBus adEvents;
    public final AdRequestBuilder requestBuilder;
    public final AdEventsHelper eventsHelper;
    public final ImaSdkFactory sdkFactory;
    public final ControllerState controllerState;
    public final AnalyticsFactory analyticsFactory;

    /**
     * No argument is checked for null; a null is stored as given and shows up only when some part
     * uses that field.
     */
    public ImaAdsController(Context context, LifecycleEventDispatcher lifecycle, AdsUiFactory adsUiFactory,
                            Handler handler, PlayerServices services, ViewGroup adContainer, AdsHelper adsHelper,
                            AdContainerInfo containerInfo, ExoPlaybackController exoPlayer,
                            PlayerCoordinator coordinator, PlayerState playerState,
                            ViewabilityEventBus viewabilityEvents, AdEventBus adEvents,
                            AdRequestBuilder requestBuilder, AdEventsHelper eventsHelper, ImaSdkFactory sdkFactory,
                            ControllerState controllerState, AnalyticsFactory analyticsFactory) {
        this.context = context;
        this.lifecycle = lifecycle;
        this.adsUiFactory = adsUiFactory;
        this.handler = handler;
        this.services = services;
        this.adContainer = adContainer;
        this.adsHelper = adsHelper;
        this.containerInfo = containerInfo;
        this.exoPlayer = exoPlayer;
        this.coordinator = coordinator;
        this.playerState = playerState;
        this.viewabilityEvents = viewabilityEvents;
        this.adEvents = adEvents;
        this.requestBuilder = requestBuilder;
        this.eventsHelper = eventsHelper;
        this.sdkFactory = sdkFactory;
        this.controllerState = controllerState;
        this.analyticsFactory = analyticsFactory;
    }
}
