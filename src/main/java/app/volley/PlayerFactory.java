/*
 * Builds one complete player from a context, view, config and ad settings, and returns the
 * PlayerEventHandler that fronts it. createPlayer first works out whether casting can be offered.
 * It then builds, for each event category, a pair of buses on one shared Handler plus a callbacks
 * object and an EventHandler. The handlers are gathered into an EventHub, and the first and second
 * bus of each pair go into two SubscriberSets. Those sets, a shared PlayerServices, the pool
 * cache, a lifecycle dispatcher and PlayerState are threaded through the playback, cast, DAI, IMA,
 * controls and tracking components. It ends by setting up fullscreen and handing the finished
 * handler to every registered listener.
 */
package app.volley;

import ads.AdsConfig;

import adsession.AdSessionTracker;

import adsui.AdsUiFactory;

import ads.AdEventsHelper;
import ads.AdRequestBuilder;
import ads.AdSettings;
import ads.AdTracking;

import advertising.AdLoader;

import analytics.AnalyticsFactory;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Rational;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.mediarouter.media.MediaRouter;

import bridge.JsBridgeHost;
import bridge.ObjectPool;

import buses.AdEventBus;
import buses.AudioEventBus;
import buses.BufferEventBus;
import buses.CaptionEventBus;
import buses.CastEventBus;
import buses.ControlsEventBus;
import buses.HandlerEventBus;
import buses.ItemEventBus;
import buses.PipEventBus;
import buses.PlaybackEventBus;
import buses.PlaylistEventBus;
import buses.ResizeEventBus;
import buses.SeekEventBus;
import buses.SetupEventBus;
import buses.SourceEventBus;
import buses.ViewEventBus;
import buses.ViewabilityEventBus;
import buses.VolumeEventBus;

import callbacks.AdEventCallbacks;
import callbacks.AudioCallbacks;
import callbacks.BufferCallbacks;
import callbacks.CaptionCallbacks;
import callbacks.CastCallbacks;
import callbacks.ControlsCallbacks;
import callbacks.EventHub;
import callbacks.GeneralCallbacks;
import callbacks.ItemCallbacks;
import callbacks.PipCallbacks;
import callbacks.PlaybackCallbacks;
import callbacks.PlaylistCallbacks;
import callbacks.ResizeCallbacks;
import callbacks.SeekCallbacks;
import callbacks.SourceCallbacks;
import callbacks.SubscriberSet;
import callbacks.ViewCallbacks;
import callbacks.ViewabilityCallbacks;
import callbacks.VolumeCallbacks;

import clock.ClockProvider;

import app.codec.CodecUtils;

import com.android.volley.RequestQueue;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;

import ads.dai.AdsSession;
import ads.dai.DaiStreamPlayer;
import ads.dai.StreamHolder;

import adevents.AdsEventSourceImpl;

import serialization.ImaDaiSettingsJsonHelper;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.internal.ads.d6_2;
import com.google.android.gms.internal.ads.ie_2;
import com.google.android.gms.internal.ads.t1_2;
import com.google.android.gms.internal.ads.u9_2;
import com.google.android.gms.internal.ads.v9_2;
import com.google.android.gms.internal.pal.q2_2;
import com.google.android.gms.internal.pal.s2_2;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.ui.views.ControlsContainerView;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;

import content.ContentController;
import content.EventProvider;

import controls.ControlsAttacher;
import controls.ControlsModule;
import app.controls.PlayerControlsBuilder;

import app.player5.PlayerEventHandler;
import core.PlayerModel;

import app.cache.DataSourceHolder;
import app.cache.TrackBinder;

import device.DeviceInfo;

import display.FirstFrameEvent;
import display.FullscreenFactory;

import events.AdEventType;
import events.AudioEventType;
import events.BufferEventType;
import events.CaptionEventType;
import events.CastEventType;
import events.ControlsEventType;
import events.MenuEventType;
import events.PlaylistEventType;
import events.ResizeEventType;
import events.SeekEventType;
import events.SetupEventType;
import events.ViewabilityEventType;
import events.VolumeEventType;

import app.player4.ExoPlaybackController;
import exo.RendererController;

import features.ApiBinder;
import features.Feature;
import features.FeatureChecker;

import fullscreen.FullscreenState;

import handlers.EventHandler;
import handlers.ItemEventHandler;
import handlers.PlaybackEventHandler;
import handlers.SourceEventHandler;
import handlers.ViewEventHandler;

import hooks.PlayerCallbacks;

import ima.AdContainerInfo;
import ima.AdSdkProvider;
import ima.AdsHelper;
import ima.ImaAdsController;

import immersive.FullscreenHandler;

import player.interaction.InteractionSource;

import loaders.SettingsLoader;

import app.player2.CompositeLoader;

import omid.OmidSessionStarter;
import app.omid.OmidTrackingReporter;

import overlay.AdOverlayController;

import app.callbacks.LifecycleEvent;

import player.PlaybackStats;
import player.PlayerCoordinator;
import player.PlayerServices;
import app.player3.PlayerState;
import app.player3.VolumeStreamController;
import app.player3.WebEventDispatcher;

import playback.CenterControlsController;
import playback.PlaybackBinder;
import playback.PlaybackHelper;
import playback.PlayerController;
import playback.StreamController;

import playlist.PlaylistManager;
import playlist.ReplayStore;

import pools.PoolCache;
import pools.PoolHolder;
import pools.Storage;
import pools.StorageHelper;

import queue.EventQueue;

import requests.RequestFactory;

import session.SessionBinding;

import state.ControllerState;

import viewcontroller.PlayerViewController;

import tracking.ViewStateTracker;

import viewstate.ViewCloseEvent;

import visibility.ViewTracker;

import web.WebEvents;

import app.player.PlayerView2;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Holds only a static entry point with no instance state, so each call builds its own graph.
 * Feature flags and the CastContext, MediaRouter and ImaSdkFactory shared instances are shared
 * across calls.
 */
public final class PlayerFactory {
    /**
     * adContainer may be null, because the DAI display container falls back to playerView.
     * lifecycleOwner may be null, because the process lifecycle stands in for the dispatcher.
     * Construction order matters: several objects are read back from earlier ones
     * (eventHub.itemEvents, componentsHolder fields, controllers.get(0)), and the coordinator's ad
     * session tracker is filled in only after the controls builder exists.
     */
    public static PlayerEventHandler createPlayer(
            Context context,
            LifecycleOwner lifecycleOwner,
            PlayerView2 playerView,
            ViewGroup adContainer,
            AdsUiFactory adsUiFactory,
            PlayerConfig config,
            InteractionSource.Listener interactionListener,
            AdsConfig adsConfig
    ) {
        // The available flag lives on the enum constant, so a true result is cached for every
        // later call. A false result is rechecked through FeatureChecker each time.
        Feature feature = Feature.CHROMECAST;
        if (!feature.available) {
            feature.available = FeatureChecker.check(feature.key);
        }
        boolean castAvailable;
        if (feature.available) {
            new com.jwplayer.a.f();
            castAvailable = com.jwplayer.a.f.a(context);
        } else {
            castAvailable = false;
        }
        // Both stay null unless casting is usable. That null then propagates: sessionManager
        // becomes null further down, and the MediaRouter reaches PlayerControlsBuilder as null.
        CastContext castContext = null;
        MediaRouter mediaRouter = null;
        // Devices whose model starts with "AFT" get no cast support
        if (!Build.MODEL.startsWith("AFT") && castAvailable) {
            // Both shared instances are fetched through the application context, so they are tied
            // to the process rather than to a possibly short-lived activity.
            CastContext sharedInstance = CastContext.getSharedInstance(context.getApplicationContext());
            mediaRouter = MediaRouter.getInstance(context.getApplicationContext());
            castContext = sharedInstance;
        }

        // Every category gets a two-slot array. Slot 0 goes into primarySubscribers and is wired
        // into the internal components. Slot 1 goes into secondarySubscribers and, with a few
        // exceptions, is handed to PlayerEventHandler.
        AdEventBus[] adEventBusArr = new AdEventBus[2];
        // The no-argument Handler binds to the calling thread's Looper and throws if that thread
        // has none. Every bus shares this handler, so bus deliveries run on the calling thread.
        Handler handler = new Handler();
        // Shared, growing list of listeners: the data holder, the cast event source,
        // ViewStateTracker and the interaction listener are appended to it. It is handed to
        // EventHub, ComponentFactory and PlayerControlsBuilder. The final loop walks it in
        // insertion order.
        ArrayList playerListeners = new ArrayList<>();
        HandlerEventBus handlerEventBus = new HandlerEventBus(handler);
        new Handler(context.getMainLooper());

        // The pool chain is built once. poolCache is later subscribed to playlist-item and
        // setup-error events and passed to most controllers.
        ObjectPool objPool = new ObjectPool(4);
        PoolHolder poolHolder = new PoolHolder(objPool);
        PoolCache poolCache = new PoolCache(poolHolder);

        Context appContext = context.getApplicationContext();

        // This single PlayerServices instance, named settings, is the common dependency for
        // session binding, requests, device info, ads helpers, web events, cast and controls.
        PlayerServices settings = new PlayerServices(appContext, adsUiFactory);
        SessionBinding sessionBinding = new SessionBinding(settings, handlerEventBus);
        RequestFactory requestFactory = new RequestFactory(settings, 4);
        DeviceInfo deviceInfo = new DeviceInfo(settings);
        AdsHelper adsHelper = new AdsHelper(settings);
        // tracker is slot 0 of the ad bus pair. Beyond ad events, it is fed into the item, source
        // and seek buses and into many controllers.
        AdEventBus tracker = new AdEventBus(handler);
        adEventBusArr[0] = tracker;

        AdEventBus adEventBus = new AdEventBus(handler);
        adEventBusArr[1] = adEventBus;

        AdEventCallbacks adCallbacks = new AdEventCallbacks();

        Object DEFAULT_VALUE = EventHandler.DEFAULT_VALUE;

        CastEventBus[] castEventBusArr = new CastEventBus[2];
        ResizeEventBus[] resizeEventBusArr = new ResizeEventBus[2];
        SetupEventBus[] setupEventBusArr = new SetupEventBus[2];
        VolumeEventBus[] volumeEventBusArr = new VolumeEventBus[2];
        ViewabilityEventBus[] viewabilityEventBusArr = new ViewabilityEventBus[2];
        SeekEventBus[] seekEventBusArr = new SeekEventBus[2];
        PipEventBus[] pipEventBusArr = new PipEventBus[2];
        PlaybackEventBus[] playbackEventBusArr = new PlaybackEventBus[2];
        ViewEventBus[] viewEventBusArr = new ViewEventBus[2];
        SourceEventBus[] sourceEventBusArr = new SourceEventBus[2];
        ControlsEventBus[] controlsEventBusArr = new ControlsEventBus[2];
        CaptionEventBus[] captionEventBusArr = new CaptionEventBus[2];
        BufferEventBus[] bufferEventBusArr = new BufferEventBus[2];
        AudioEventBus[] audioEventBusArr = new AudioEventBus[2];

        ItemEventBus[] itemEventBusArr = new ItemEventBus[2];
        PlaylistEventBus[] playlistEventBusArr = new PlaylistEventBus[2];

        // Every category handler takes the same kind of arguments: a fresh Handler on the calling
        // looper, the shared handler, the UI factory, a tag, the event enum, its callbacks and its
        // bus pair. The item, source, view and playback handlers use dedicated classes that drop
        // the tag and enum; the item handler also takes a sequence counter.
        EventHandler eventHandler = new EventHandler<>(
                new Handler(), handler, adsUiFactory, "AdvertisingEventHandler",
                AdEventType.class, adCallbacks, adEventBusArr
        );

        PlaylistEventBus playlistEventBus = new PlaylistEventBus(handler);
        playlistEventBusArr[0] = playlistEventBus;

        PlaylistEventBus playlistEventBus2 = new PlaylistEventBus(handler);
        playlistEventBusArr[1] = playlistEventBus2;

        com.jwplayer.api.json.PlaylistItemJsonConverter converter = CodecUtils.converter();
        PlaylistCallbacks playlistCallbacks = new PlaylistCallbacks(converter);

        EventHandler playlistEventHandler = new EventHandler<>(new Handler(), handler, adsUiFactory, "PlaylistEventHandler", PlaylistEventType.class, playlistCallbacks, playlistEventBusArr);

        // The item, source and seek buses take the primary playlist bus and the primary ad bus as
        // extra arguments. This holds for their slot-1 instances too, so even the secondary buses
        // link to the primary playlist and ad buses.
        ItemEventBus itemEventBus = new ItemEventBus(handler, playlistEventBus, tracker);
        itemEventBusArr[0] = itemEventBus;

        ItemEventBus itemEventBus2 = new ItemEventBus(handler, playlistEventBus, tracker);
        itemEventBusArr[1] = itemEventBus2;

        // The counter is passed only to ItemEventHandler in this method.
        SequenceCounter sequence = new SequenceCounter(1);
        ItemCallbacks itemCallbacks = new ItemCallbacks();
        ItemEventHandler itemEvents = new ItemEventHandler(new Handler(), handler, adsUiFactory, itemCallbacks, itemEventBusArr, sequence);

        AudioEventBus audioEventBus = new AudioEventBus(handler);
        audioEventBusArr[0] = audioEventBus;

        AudioEventBus audioEventBus2 = new AudioEventBus(handler);
        audioEventBusArr[1] = audioEventBus2;

        AudioCallbacks audioCallbacks = new AudioCallbacks();
        EventHandler audioEvents = new EventHandler<>(new Handler(), handler, adsUiFactory, "AudioEventHandler", AudioEventType.class, audioCallbacks, audioEventBusArr);

        BufferEventBus bufferEventBus = new BufferEventBus(handler);
        bufferEventBusArr[0] = bufferEventBus;

        BufferEventBus bufferEventBus2 = new BufferEventBus(handler);
        bufferEventBusArr[1] = bufferEventBus2;

        BufferCallbacks bufferCallbacks = new BufferCallbacks();
        EventHandler bufferEvents = new EventHandler<>(new Handler(), handler, adsUiFactory, "BufferEventHandler", BufferEventType.class, bufferCallbacks, bufferEventBusArr);

        CaptionEventBus captionEventBus = new CaptionEventBus(handler);
        captionEventBusArr[0] = captionEventBus;

        CaptionEventBus captionEventBus2 = new CaptionEventBus(handler);
        captionEventBusArr[1] = captionEventBus2;

        CaptionCallbacks captionCallbacks = new CaptionCallbacks();
        EventHandler captionEvents = new EventHandler<>(new Handler(), handler, adsUiFactory, "CaptionsEventHandler", CaptionEventType.class, captionCallbacks, captionEventBusArr);

        ControlsEventBus controlsEventBus = new ControlsEventBus(handler);
        controlsEventBusArr[0] = controlsEventBus;

        ControlsEventBus controlsEventBus2 = new ControlsEventBus(handler);
        controlsEventBusArr[1] = controlsEventBus2;

        ControlsCallbacks controlsCallbacks = new ControlsCallbacks();

        EventHandler controlsEvents = new EventHandler<>(new Handler(), handler, adsUiFactory, "ControlsEventHandler", ControlsEventType.class, controlsCallbacks, controlsEventBusArr);

        SourceEventBus sourceEventBus = new SourceEventBus(handler, playlistEventBus, tracker);
        sourceEventBusArr[0] = sourceEventBus;

        SourceEventBus sourceEventBus2 = new SourceEventBus(handler, playlistEventBus, tracker);
        sourceEventBusArr[1] = sourceEventBus2;

        SourceCallbacks sourceCallbacks = new SourceCallbacks();
        SourceEventHandler events = new SourceEventHandler(new Handler(), handler, adsUiFactory, sourceCallbacks, sourceEventBusArr);

        ViewEventBus viewEventBus = new ViewEventBus(handler);
        viewEventBusArr[0] = viewEventBus;

        ViewEventBus viewEventBus2 = new ViewEventBus(handler);
        viewEventBusArr[1] = viewEventBus2;

        ViewCallbacks viewCallbacks = new ViewCallbacks();
        ViewEventHandler viewEvents = new ViewEventHandler(new Handler(), handler, adsUiFactory, viewCallbacks, viewEventBusArr);

        PlaybackEventBus playbackEventBus = new PlaybackEventBus(handler);
        playbackEventBusArr[0] = playbackEventBus;

        PlaybackEventBus playbackEventBus2 = new PlaybackEventBus(handler);
        playbackEventBusArr[1] = playbackEventBus2;

        com.jwplayer.api.json.PlaylistItemJsonConverter converter2 = CodecUtils.converter();
        PlaybackCallbacks playbackCallbacks = new PlaybackCallbacks(converter2);
        PlaybackEventHandler playbackEvents = new PlaybackEventHandler(new Handler(), handler, adsUiFactory, playbackCallbacks, playbackEventBusArr);

        PipEventBus pipEventBus = new PipEventBus(handler);
        pipEventBusArr[0] = pipEventBus;

        PipEventBus pipEventBus2 = new PipEventBus(handler);
        pipEventBusArr[1] = pipEventBus2;

        PipCallbacks pipCallbacks = new PipCallbacks();
        EventHandler pipEvents = new EventHandler<>(new Handler(), handler, adsUiFactory, "PipEventHandler", MenuEventType.class, pipCallbacks, pipEventBusArr);

        SeekEventBus seekEventBus = new SeekEventBus(handler, playlistEventBus, tracker);
        seekEventBusArr[0] = seekEventBus;

        SeekEventBus seekEventBus2 = new SeekEventBus(handler, playlistEventBus, tracker);
        seekEventBusArr[1] = seekEventBus2;

        SeekCallbacks seekCallbacks = new SeekCallbacks();
        EventHandler seekEvents = new EventHandler<>(new Handler(), handler, adsUiFactory, "SeekEventHandler", SeekEventType.class, seekCallbacks, seekEventBusArr);

        ViewabilityEventBus viewabilityEventBus = new ViewabilityEventBus(handler);
        viewabilityEventBusArr[0] = viewabilityEventBus;

        ViewabilityEventBus viewabilityEventBus2 = new ViewabilityEventBus(handler);
        viewabilityEventBusArr[1] = viewabilityEventBus2;

        ViewabilityCallbacks viewabilityCallbacks = new ViewabilityCallbacks();
        EventHandler viewabilityEvents = new EventHandler<>(new Handler(), handler, adsUiFactory, "ViewabilityEventHandler", ViewabilityEventType.class, viewabilityCallbacks, viewabilityEventBusArr);

        VolumeEventBus volumeEventBus = new VolumeEventBus(handler);
        volumeEventBusArr[0] = volumeEventBus;

        VolumeEventBus volumeEventBus2 = new VolumeEventBus(handler);
        volumeEventBusArr[1] = volumeEventBus2;

        VolumeCallbacks volumeCallbacks = new VolumeCallbacks();
        EventHandler volumeEvents = new EventHandler<>(new Handler(), handler, adsUiFactory, "VolumeEventHandler", VolumeEventType.class, volumeCallbacks, volumeEventBusArr);

        SetupEventBus setupEventBus = new SetupEventBus(handler);
        setupEventBusArr[0] = setupEventBus;

        SetupEventBus setupEventBus2 = new SetupEventBus(handler);
        setupEventBusArr[1] = setupEventBus2;

        GeneralCallbacks callbacks2 = new GeneralCallbacks();
        EventHandler setupEvents = new EventHandler<>(new Handler(), handler, adsUiFactory, "GeneralEventHandler", SetupEventType.class, callbacks2, setupEventBusArr);

        ResizeEventBus resizeEventBus = new ResizeEventBus(handler);
        resizeEventBusArr[0] = resizeEventBus;

        ResizeEventBus resizeEventBus2 = new ResizeEventBus(handler);
        resizeEventBusArr[1] = resizeEventBus2;

        ResizeCallbacks resizeCallbacks = new ResizeCallbacks();
        EventHandler resizeEvents = new EventHandler<>(new Handler(), handler, adsUiFactory, "ResizeEventHandler", ResizeEventType.class, resizeCallbacks, resizeEventBusArr);

        CastEventBus castEventBus = new CastEventBus(handler);
        castEventBusArr[0] = castEventBus;

        CastEventBus castEventBus2 = new CastEventBus(handler);
        castEventBusArr[1] = castEventBus2;

        CastCallbacks castCallbacks = new CastCallbacks();
        EventHandler castEvents = new EventHandler<>(new Handler(), handler, adsUiFactory, "CastEventHandler", CastEventType.class, castCallbacks, castEventBusArr);

        // Gathers all 17 category handlers, in the order the constructor declares, together with
        // the shared listener list. The item handler is later read back as eventHub.itemEvents by
        // the content, component and ad-session code.
        EventHub eventHub = new EventHub(eventHandler, playlistEventHandler, itemEvents, audioEvents, bufferEvents, captionEvents, controlsEvents, events, viewEvents, playbackEvents, pipEvents, seekEvents, viewabilityEvents, volumeEvents, setupEvents, resizeEvents, castEvents, playerListeners);

        // Both sets list the categories in the same order as EventHub, one set from slot 0 of each
        // pair and the other from slot 1. Swapping an argument would silently route a category to
        // the wrong bus.
        SubscriberSet primarySubscribers = new SubscriberSet(tracker, playlistEventBus, itemEventBus, audioEventBus, bufferEventBus, captionEventBus, controlsEventBus, sourceEventBus, viewEventBus, playbackEventBus, pipEventBus, seekEventBus, viewabilityEventBus, volumeEventBus, setupEventBus, resizeEventBus, castEventBus);

        SubscriberSet secondarySubscribers = new SubscriberSet(adEventBus, playlistEventBus2, itemEventBus2, audioEventBus2, bufferEventBus2, captionEventBus2, controlsEventBus2, sourceEventBus2, viewEventBus2, playbackEventBus2, pipEventBus2, seekEventBus2, viewabilityEventBus2, volumeEventBus2, setupEventBus2, resizeEventBus2, castEventBus2);

        // Built from the hub and both subscriber sets. This object is what
        // ControllerFactory.create and both ComponentFactory calls receive.
        ie_2 eventSystem = new ie_2(eventHub, primarySubscribers, secondarySubscribers);

        t1_2 adSession = new t1_2();

        // Also passed to ComponentFactory and PlayerEventHandler, so every holder of the listener
        // list and those components share one instance.
        DataSourceHolder dataHolder = new DataSourceHolder();
        playerListeners.add(dataHolder);

        ExoPlayerSettingImpl exoSettings = new ExoPlayerSettingImpl();

        PlayerModel playerModel = new PlayerModel();

        // Fetched once, then shared by PlayerCoordinator and ControlsAttacher.
        ControlsContainerView controlsContainerView = playerView.getControlsContainer();

        // PlayerView2.getPlayer passes no owner for a context outside an activity: the process's lifecycle stands in.
        Lifecycle lifecycle = (lifecycleOwner != null ? lifecycleOwner : ProcessLifecycleOwner.get()).getLifecycle();
        // The same dispatcher is handed to cast, OMID, playback, IMA, overlay, renderer and
        // controls code, so they all follow one lifecycle.
        LifecycleEventDispatcher eventDispatcher = new LifecycleEventDispatcher(lifecycle);

        // Observed for create and destroy only. The request queue for AdLoader is fetched later
        // through the static VolleyHolder.getRequestQueue(context), not through this instance.
        VolleyHolder volleyHolder = new VolleyHolder();
        eventDispatcher.addObserver(LifecycleEvent.ON_CREATE, volleyHolder);
        eventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, volleyHolder);

        EventProvider eventProvider = new EventProvider(requestFactory);
        ItemEventHandler itemEventHandler = eventHub.itemEvents;
        // Subscribes through the primary item and playlist buses and the hub's item handler. The
        // controller is then shared with cast, center controls, the coordinator and the controls
        // builder.
        ContentController contentController = new ContentController(context, itemEventBus, playlistEventBus, itemEventHandler, eventProvider);

        com.longtailvideo.jwplayer.f.b_2 stateTracker = new com.longtailvideo.jwplayer.f.b_2();

        // Throws IllegalStateException off the main looper. Everything built by this point has
        // only been constructed locally, so a failed call returns nothing to the caller.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called from the main thread!");
        }

        // The pool cache receives playlist items and setup errors from the primary buses only.
        playlistEventBus.register(PlaylistEventType.PLAYLIST_ITEM, poolCache);
        setupEventBus.register(SetupEventType.SETUP_ERROR, poolCache);

        // Central player state, fed by thirteen primary buses and the config. It is passed to
        // nearly every controller below, so they all read one copy.
        PlayerState playerState = new PlayerState(
                itemEventBus,
                tracker,
                audioEventBus,
                bufferEventBus,
                captionEventBus,
                playlistEventBus,
                viewEventBus,
                seekEventBus,
                volumeEventBus,
                controlsEventBus,
                resizeEventBus,
                setupEventBus,
                castEventBus,
                config
        );

        // Its fullscreenHandler is filled in at the end, and only when it is still null at that
        // point.
        FullscreenState fullscreenState = new FullscreenState(handler);
        s2_2 palSession = new s2_2(context);
        DeviceInfo contextDeviceInfo = new DeviceInfo(context);

        q2_2 palSettings = new q2_2(settings);

        // The same dispatcher feeds the WebEvents adapter here and later supplies the web view
        // client object used by PlaybackStats.
        WebEventDispatcher webEventDispatcher = new WebEventDispatcher(settings, palSettings);
        com.jwplayer.api.json.CaptionJsonConverter converter1 = new com.jwplayer.api.json.CaptionJsonConverter();
        com.longtailvideo.jwplayer.f.c.a_2 mediaHelper = new com.longtailvideo.jwplayer.f.c.a_2(settings, converter1);
        com.longtailvideo.jwplayer.f.c.d routeHelper = new com.longtailvideo.jwplayer.f.c.d();

        WebEvents webEventAdapter = new WebEvents(webEventDispatcher);

        new VolumeStreamController(context, itemEventBus, tracker);

        AnalyticsFactory adAnalyticsFactory = new AnalyticsFactory(settings);
        u9_2 mediaTracker = new u9_2(settings);

        // isFireTv reuses the model-prefix test and is passed on to ComponentFactory. isEnabled is
        // worked out the same way as castAvailable above, and together they decide whether
        // castController exists.
        boolean isFireTv = Build.MODEL.startsWith("AFT");
        if (!feature.available) {
            feature.available = FeatureChecker.check(feature.key);
        }
        boolean isEnabled;
        if (feature.available) {
            new com.jwplayer.a.f();
            isEnabled = com.jwplayer.a.f.a(context);
        } else {
            isEnabled = false;
        }
        com.jwplayer.a.g_2 castController;
        if (!isFireTv && isEnabled) {
            // castSessionSource is shared by the session handler and the event source, so both act
            // on the same session state. The event source also joins the listener list and
            // receives both seek buses.
            com.jwplayer.a.a_2 castSessionSource = new com.jwplayer.a.a_2(settings);
            com.jwplayer.a.h_2 castSessionHandler = new com.jwplayer.a.h_2(castContext, mediaRouter, castSessionSource, handler, eventDispatcher, setupEventBus, routeHelper, adsUiFactory);
            com.jwplayer.api.json.PlaylistItemJsonConverter playlistItemJsonConverter = CodecUtils.converter();
            com.jwplayer.api.json.CaptionJsonConverter captionJsonConverter2 = new com.jwplayer.api.json.CaptionJsonConverter();
            com.jwplayer.a.d castStateLink = new com.jwplayer.a.d(captionJsonConverter2);
            com.jwplayer.a.i_2 castEventSource = new com.jwplayer.a.i_2(
                    castContext,
                    castSessionSource,
                    handler,
                    playlistItemJsonConverter,
                    castStateLink,
                    seekEventBus,
                    seekEventBus2,
                    tracker,
                    handlerEventBus,
                    itemEventBus,
                    mediaHelper,
                    adsUiFactory,
                    stateTracker
            );
            playerListeners.add(castEventSource);
            castController = new com.jwplayer.a.g_2(castEventSource, castSessionHandler);
        } else {
            // A null castController is accepted downstream: CenterControlsController,
            // PlayerCoordinator and StreamController all receive it as is.
            castController = null;
        }

        AdSettings adSettings = AdSdkProvider.getSettings();

        // Must run before PlayerCoordinator and PlaybackHelper, which read playerCallbacks and
        // codec out of the returned holder.
        ControllerFactory.ComponentsHolder componentsHolder = ControllerFactory.create(adsUiFactory,
                context,
                handler,
                eventSystem,
                poolCache,
                eventHub.itemEvents,
                settings
        );

        // Created on the primary setup bus and shared by ComponentFactory and ImaAdsController.
        ControllerState controllerState = new ControllerState(setupEventBus);
        // Returns the controller list that PlaylistManager wraps. The DAI supplier below casts its
        // element at index 0 to provider.ExoPlaybackController, so that element must have that
        // type whenever the supplier runs.
        ArrayList controllers = ComponentFactory.create(
                eventDispatcher,
                adsUiFactory,
                handler,
                context,
                playerView,
                exoSettings,
                eventSystem,
                playerState,
                dataHolder,
                poolCache,
                adSession,
                isFireTv,
                playerListeners,
                webEventAdapter,
                controllerState,
                handlerEventBus,
                mediaHelper, adsConfig
        );
        PlaylistManager playlistManager = new PlaylistManager(controllers, handler, adsUiFactory);

        // Takes the same arguments as create, minus the UI factory, and runs only after
        // PlaylistManager has wrapped the controller list.
        ComponentFactory.attach(
                eventDispatcher,
                handler,
                context,
                playerView,
                exoSettings,
                eventSystem,
                playerState,
                dataHolder,
                poolCache,
                adSession,
                isFireTv,
                playerListeners,
                webEventAdapter,
                controllerState,
                handlerEventBus,
                mediaHelper, adsConfig);

        // Appends the decimal text of Integer 1 to the literal prefix, so the result is the prefix
        // followed by "1". OmidSessionStarter receives it as the package version name.
        String packageVersionName = "4.18.2+" + String.valueOf(Integer.valueOf(1));
        Context appContext2 = context.getApplicationContext();
        OmidTrackingReporter omidTrackingReporter = new OmidTrackingReporter(context, eventDispatcher);
        omid.PlayerViewTracker playerViewTracker = new omid.PlayerViewTracker(3);
        // Wired to the primary ad, volume, resize and setup buses and to the shared PlayerModel,
        // which AdOverlayController also receives.
        new OmidSessionStarter(
                playerView,
                packageVersionName,
                appContext2,
                tracker,
                volumeEventBus,
                resizeEventBus,
                setupEventBus,
                omidTrackingReporter,
                eventDispatcher,
                playerViewTracker,
                playerModel
        );

        Storage storage = StorageHelper.getStorage(context);

        // Combines the state, the possibly null cast controller and the content controller. The
        // same instance then goes to the coordinator, DAI player, overlay, API binder, controls
        // and the final event handler.
        CenterControlsController centerControlsController = new CenterControlsController(settings, playerState, castController, contentController);

        PlayerCallbacks playerCallbacks = componentsHolder.playerCallbacks;
        // The only consumer here of both resize buses. Its adSessionTracker field is assigned only
        // near the end, once the controls builder that AdSessionTracker depends on has been built.
        PlayerCoordinator playerCoordinator = new PlayerCoordinator(
                context, eventDispatcher, handler, adsUiFactory, playerView,
                config, itemEventBus, playlistEventBus, setupEventBus,
                castEventBus, resizeEventBus, resizeEventBus2,
                playerState, fullscreenState,
                storage,
                mediaTracker, poolCache, palSession, contextDeviceInfo, settings, webEventDispatcher, adSettings, playerCallbacks, controlsContainerView, contentController, castController, playlistManager, centerControlsController);

        // This view controller is passed to ExoPlaybackController as its surface holder.
        PlayerViewController surfaceHolder = new PlayerViewController(context, playerView, handler, playerState);
        ExoPlaybackController exoPlaybackController = new ExoPlaybackController(context, eventDispatcher, playerView, handler, playerState, exoSettings, tracker, controlsEventBus, resizeEventBus, surfaceHolder, poolHolder, adsConfig);

        // IMA DAI: the web core's DAI plugin asks the stream holder for an item's stream; the
        // session's loader requests it and the stream player loads its URL (or the content's).
        DaiStreamPlayer daiStreamPlayer = new DaiStreamPlayer(new ArrayList(), null, new AdsEventSourceImpl(), playlistEventBus, itemEventBus, centerControlsController);
        // The stream plays on the media provider's ExoPlayer owner: the stream player reports its progress and metadata.
        daiStreamPlayer.attachSession(() -> (ExoPlaybackController) ((provider.ExoPlaybackController) controllers.get(0)).getPlaybackEngine());
        ImaSdkFactory daiSdkFactory = ImaSdkFactory.getInstance();
        // Each DAI call takes the shared ImaSdkFactory instance with fresh SDK settings. When
        // adContainer is null, the stream display container is attached to playerView instead.
        AdsLoader daiLoader = daiSdkFactory.createAdsLoader(context, daiSdkFactory.createImaSdkSettings(), daiSdkFactory.createStreamDisplayContainer(adContainer != null ? adContainer : playerView, daiStreamPlayer));
        AdsSession daiSession = new AdsSession(playlistEventBus, itemEventBus, seekEventBus, daiLoader, daiSdkFactory, daiStreamPlayer, exoPlaybackController);
        // The JavaScript name "daiStreamHolder" is the handle page script uses, so it must stay in
        // step with the script side.
        mediaHelper.a.addJavascriptInterface(new StreamHolder(new ImaDaiSettingsJsonHelper(), daiSession, mediaHelper.a), "daiStreamHolder");

        // The IMA flag is cached on its enum constant in the same way as the cast flag. When it
        // stays false, the whole block is skipped and no ImaAdsController or AdOverlayController
        // is created for this player.
        if (!Feature.IMA.available) {
            Feature.IMA.available = FeatureChecker.check(Feature.IMA.key);
        }
        if (Feature.IMA.available) {
            // This helper wraps the playlist manager. It is separate from the settings-based
            // adsHelper that AdSessionTracker receives later.
            AdsHelper adsHelper2 = new AdsHelper(playlistManager);
            AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
            AdEventsHelper adEventsHelper = new AdEventsHelper();
            // Unlike the DAI display container, nothing falls back here: adContainer is passed in
            // as given, together with the platform SDK level.
            AdContainerInfo adContainerInfo = new AdContainerInfo(adContainer, Build.VERSION.SDK_INT);
            ImaSdkFactory imaSdkFactory = ImaSdkFactory.getInstance();
            new ImaAdsController(context,
                    eventDispatcher,
                    adsUiFactory,
                    handler,
                    settings,
                    adContainer,
                    adsHelper2,
                    adContainerInfo,
                    exoPlaybackController,
                    playerCoordinator,
                    playerState,
                    viewabilityEventBus,
                    tracker,
                    adRequestBuilder,
                    adEventsHelper, imaSdkFactory,
                    controllerState, adAnalyticsFactory);
            AdTracking tracking = new AdTracking();

            // Receives lifecycleOwner exactly as the caller passed it, so it may be null here.
            new AdOverlayController(
                    adContainer,
                    adsUiFactory,
                    handler,
                    context,
                    eventDispatcher,
                    playerCoordinator,
                    centerControlsController,
                    settings,
                    itemEventBus,
                    playlistEventBus,
                    seekEventBus,
                    playerModel,
                    playlistManager,
                    tracking,
                    setupEventBus,
                    adAnalyticsFactory,
                    lifecycleOwner
            );
        }

        new ApiBinder(adsUiFactory, playerCoordinator, centerControlsController, tracker, setupEventBus);

        FirstFrameEvent firstFrameEvent = new FirstFrameEvent();
        EventQueue eventQueue = new EventQueue();
        CodecUtils codec = componentsHolder.codec;
        // Uses the codec produced by ControllerFactory, the shared storage, and a fresh
        // first-frame event and event queue.
        PlaybackHelper playbackHelper = new PlaybackHelper(context, adsUiFactory, codec, storage, firstFrameEvent, eventQueue);
        DeviceInfo playerDeviceInfo = new DeviceInfo(context);
        CompositeLoader compositeLoader = new CompositeLoader(settings);
        PlaybackBinder playbackBinder = new PlaybackBinder(settings, playerState);
        StreamController streamController = new StreamController(playlistManager, castController);
        com.jwplayer.api.json.PlaylistItemJsonConverter statsConverter = CodecUtils.converter();
        // PlaybackStats reuses the dispatcher's existing web view client object instead of a new
        // q2_2.
        q2_2 statsSettings = webEventDispatcher.getWebViewClient();
        new PlaybackStats(handler, adsUiFactory, statsSettings, statsConverter);
        d6_2 rendererSource = new d6_2(settings, 5);
        // The renderer is later handed to PlayerEventHandler, and its viewabilityBuses set is
        // filled just below.
        RendererController renderer = new RendererController(eventDispatcher, playerView, rendererSource, setupEventBus, tracker);
        ViewStateTracker viewStateTracker = new ViewStateTracker(seekEventBus, itemEventBus, playlistEventBus, playlistManager);
        // Added after the cast event source, so it comes later in the final listener walk.
        playerListeners.add(viewStateTracker);
        // The string literal is the value of Context.ACCESSIBILITY_SERVICE.
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService("accessibility");
        ControlsModule controlsModule = new ControlsModule(
                eventDispatcher,
                handler,
                itemEventBus,
                playlistEventBus,
                tracker,
                castEventBus,
                accessibilityManager
        );
        // Both viewability buses go into the renderer's set. Being a set, adding the same bus
        // twice would leave one entry.
        CopyOnWriteArraySet viewabilityBuses = renderer.viewabilityBuses;
        viewabilityBuses.add(viewabilityEventBus);
        viewabilityBuses.add(viewabilityEventBus2);
        SettingsLoader settingsLoader = new SettingsLoader(setupEventBus, itemEventBus, playlistEventBus, tracker);
        ClockProvider clockProvider = new ClockProvider(context, playlistEventBus);
        // Fetched statically through VolleyHolder, so AdLoader's queue is whatever that holder
        // currently keeps for this context.
        RequestQueue requestQueue = VolleyHolder.getRequestQueue(context);
        v9_2 adRequestTracker = new v9_2();
        ReplayStore replayStore = new ReplayStore();
        ViewTracker viewTracker = new ViewTracker(context);
        AdLoader adLoader = new AdLoader(requestQueue, playlistEventBus, seekEventBus, setupEventBus, adRequestTracker, replayStore, viewTracker);
        JsBridgeHost jsBridgeHost = new JsBridgeHost(settings);
        PlayerController playerController = new PlayerController(context, centerControlsController, jsBridgeHost, tracker, playlistEventBus, setupEventBus, playerState, playerCoordinator);
        // Null whenever casting was ruled out at the start, and passed on to the controls builder
        // as is.
        SessionManager sessionManager = castContext != null ? castContext.getSessionManager() : null;
        // Receives primarySubscribers and the shared listener list, so the controls see the slot-0
        // buses. The router and session manager may both be null here.
        PlayerControlsBuilder controlsBuilder = new PlayerControlsBuilder(
                playerDeviceInfo,
                settingsLoader,
                primarySubscribers,
                playerCoordinator,
                centerControlsController,
                handler,
                controlsModule,
                playerListeners,
                clockProvider,
                mediaRouter,
                sessionManager,
                handlerEventBus,
                adLoader,
                sessionBinding,
                compositeLoader,
                playbackBinder,
                deviceInfo,
                streamController,
                contentController,
                jsBridgeHost,
                playerController,
                stateTracker
        );
        // Attaches the controls built by controlsBuilder to the container fetched earlier, tied to
        // the caller's lifecycleOwner.
        ControlsAttacher controlsAttacher = new ControlsAttacher(controlsContainerView, handler, controlsBuilder, lifecycleOwner);
        new Rational(42, 100);
        new Rational(23, 10);
        AdSessionTracker adSessionTracker;
        // The chained assignment gives the local variable and the coordinator's field the same
        // tracker. It listens on itemEventBus2 and the primary ad bus.
        playerCoordinator.adSessionTracker = adSessionTracker = new AdSessionTracker(centerControlsController, controlsBuilder, playerState, eventHub.itemEvents, itemEventBus2, tracker, adsHelper, playerView, eventDispatcher);
        TrackBinder trackBinder = new TrackBinder(playlistManager);
        // Receives all 17 slot-1 buses, plus the primary viewability bus and the hub's item
        // handler. Together with the coordinator, controls and bindings, this makes it the single
        // object returned to callers.
        PlayerEventHandler playerEventHandler = new PlayerEventHandler(
                eventDispatcher, handler, adsUiFactory, playerCoordinator, playbackHelper, playerState,
                fullscreenState, viewStateTracker, adSession, dataHolder, poolCache, renderer,
                eventHub.itemEvents, viewabilityEventBus, itemEventBus2,
                adEventBus, audioEventBus2, bufferEventBus2, captionEventBus2, controlsEventBus2,
                sourceEventBus2, playlistEventBus2, viewEventBus2, playbackEventBus2, pipEventBus2,
                seekEventBus2, viewabilityEventBus2, volumeEventBus2, setupEventBus2, resizeEventBus2,
                castEventBus2, controlsBuilder, controlsAttacher, adSessionTracker, trackBinder,
                sessionBinding, jsBridgeHost, centerControlsController);
        // Appended last, so the caller's listener is notified after every internally added one. A
        // null listener is skipped by the loop.
        playerListeners.add(interactionListener);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            playerView.getLayoutParams();
            // A default handler is built only when none is set and the context is an Activity.
            // Otherwise a warning is logged and fullscreen stays without a handler.
            if (fullscreenState.fullscreenHandler == null) {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    ViewCloseEvent viewCloseEvent = new ViewCloseEvent();
                    FullscreenFactory fullscreenFactory = new FullscreenFactory(viewCloseEvent);
                    Context viewContext = playerView.getContext();
                    // Uses the view's own context together with the activity, which need not be
                    // the same object as context.
                    FullscreenHandler fullscreenHandler = new FullscreenHandler(viewContext, activity);
                    fullscreenState.fullscreenHandler = fullscreenFactory.create(activity, handler, lifecycleOwner.getLifecycle(), playerView, fullscreenHandler);
                } else {
                    Log.w("JWPlayer",
                            "Can't create a default fullscreen handler, fullscreen disabled.  To re-enable provide a fullscreen handler via JWPlayerView.SetFullScreenHandler() ");
                }
            }
            // Walks the shared list in insertion order, casting each entry to
            // InteractionSource.Listener. Each non-null entry is handed the finished
            // PlayerEventHandler.
            for (InteractionSource.Listener listener : (ArrayList<InteractionSource.Listener>) playerListeners) {
                if (listener != null) {
                    listener.onInteraction(playerEventHandler);
                }
            }
        } else {
            // Packages the same fullscreen state, view, context, handler, owner, listeners and
            // player handler into DeferredSetup and posts it to the shared handler. The method
            // returns without waiting for it to run.
            handler.post(new DeferredSetup(fullscreenState, playerView, context, handler, lifecycleOwner, playerListeners, playerEventHandler));
        }
        // Callers drive the player through this handler.
        return playerEventHandler;
    }
}
