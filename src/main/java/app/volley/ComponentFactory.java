/*
 * create builds one media provider on two sets of buses taken from the event system. It hands the
 * seek, source and caption buses of both sets to the parts that publish them, and gives the other
 * buses from the primary set only. The provider and its PlayerBridge refer to each other, and
 * create adds the provider and the playlist time tracker to playerListeners. attach depends on
 * that list: it finds the providers by scanning it, so it registers only the bridges of providers
 * already added.
 */
package app.volley;

import android.content.Context;
import android.os.Handler;

import ads.AdsConfig;

import adsui.AdsUiFactory;

import app.cache.CueTracker;
import app.cache.DataSourceHolder;
import app.cache.PlaylistTimeTracker;
import app.codec.CodecUtils;
import app.context.ContextHolder;
import app.player.PlayerView2;
import app.player3.PlayerState;
import app.player3.TimeUpdater;

import buses.HandlerEventBus;
import buses.SeekEventBus;

import callbacks.SubscriberSet;

import com.google.android.gms.internal.ads.ie_2;
import com.google.android.gms.internal.ads.t1_2;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;

import cues.CueFactory;

import java.util.ArrayList;

import jsbridge.ErrorLog;
import jsbridge.EventSender;
import jsbridge.PlayerBridge;

import metrics.AnalyticsTracker;

import parser.CueParserImpl;

import pools.PoolCache;

import provider.ActivePlayerHolder;
import provider.ExoPlaybackController;

import state.ControllerState;

import viewcontroller.PlayerViewController;

import web.WebEvents;

/**
 * The player's media providers: create builds each one with its own ExoPlayer owner, position
 * ticks and cue trackers, and puts it among the listeners told of the new player; attach adds each
 * provider's bridge to the web core, which drives the provider through it.
 */
public final class ComponentFactory {
    /**
     * The private constructor means the class is used only through its two static methods.
     */
    private ComponentFactory() {
    }

    /**
     * The returned list always holds exactly one element, the provider built here, while
     * playerListeners grows by two.
     */
    public static ArrayList create(LifecycleEventDispatcher eventDispatcher, AdsUiFactory adsUiFactory, Handler handler,
                                   Context context, PlayerView2 playerView, ExoPlayerSettingImpl exoSettings, ie_2 eventSystem,
                                   PlayerState playerState, DataSourceHolder dataHolder, PoolCache poolCache, t1_2 adSession,
                                   boolean isFireTv, ArrayList playerListeners, WebEvents webEvents,
                                   ControllerState controllerState, HandlerEventBus handlerEventBus,
                                   com.longtailvideo.jwplayer.f.c.a_2 mediaHelper, AdsConfig adsConfig) {
        SubscriberSet buses = eventSystem.primary;
        SubscriberSet publicBuses = eventSystem.secondary;
        // This type is fully qualified because the provider class imported above has the same
        // simple name. This one is the owner passed into the provider below.
        app.player4.ExoPlaybackController owner = new app.player4.ExoPlaybackController(context, eventDispatcher, playerView,
                handler, playerState, exoSettings, buses.adEvents, buses.controlsEvents, buses.resizeEvents,
                new PlayerViewController(context, playerView, handler, playerState), poolCache.holder, adsConfig);
        // The updater gets the seek buses of both sets in one array.
        TimeUpdater timeUpdater = new TimeUpdater(handler, new SeekEventBus[]{buses.seekEvents, publicBuses.seekEvents},
                buses.adEvents, buses.itemEvents, buses.setupEvents);
        CueTracker cueTracker = new CueTracker(buses.sourceEvents, publicBuses.sourceEvents, buses.bufferEvents, buses.setupEvents,
                buses.itemEvents);
        // The same cueTracker also goes into the provider below, so the time tracker and the
        // provider share one instance.
        PlaylistTimeTracker timeTracker = new PlaylistTimeTracker(buses.playlistEvents, buses.seekEvents, cueTracker, adSession,
                new CueParserImpl());
        // attach uses this name as the JavaScript interface name.
        PlayerBridge bridge = new PlayerBridge("mediaProvider0", handler);
        ExoPlaybackController provider = new ExoPlaybackController(new ContextHolder(context), eventDispatcher, handler, owner,
                playerState, bridge, new AnalyticsTracker(), timeTracker, new EventSender(), new ErrorLog(),
                CodecUtils.converter(), dataHolder, null, mediaHelper, new CueFactory(), buses.captionEvents,
                publicBuses.captionEvents, timeUpdater, webEvents,
                url -> url != null && url.startsWith("//") ? "https:" + url : url,
                new ActivePlayerHolder(), handlerEventBus, cueTracker);
        // The back-reference is set only now, because the bridge had to exist before it could go
        // into the provider's constructor.
        bridge.provider = provider;
        // This add is what lets attach find the provider and expose its bridge.
        playerListeners.add(provider);
        // The time tracker is told of the new player, but it is not in the returned list.
        playerListeners.add(timeTracker);
        ArrayList<ExoPlaybackController> providers = new ArrayList<>();
        providers.add(provider);
        return providers;
    }

    /** Adds the bridge of each provider among the player's listeners to the web core, under the bridge's name. */
    public static void attach(LifecycleEventDispatcher eventDispatcher, Handler handler, Context context, PlayerView2 playerView,
                              ExoPlayerSettingImpl exoSettings, ie_2 eventSystem, PlayerState playerState,
                              DataSourceHolder dataHolder, PoolCache poolCache, t1_2 adSession, boolean isFireTv,
                              ArrayList playerListeners, WebEvents webEvents, ControllerState controllerState,
                              HandlerEventBus handlerEventBus, com.longtailvideo.jwplayer.f.c.a_2 mediaHelper,
                              AdsConfig adsConfig) {
        // Only provider.ExoPlaybackController entries match. Other listeners, such as the time
        // tracker that create adds, are skipped.
        for (Object listener : playerListeners) {
            if (listener instanceof ExoPlaybackController) {
                PlayerBridge bridge = ((ExoPlaybackController) listener).bridge;
                // The name comes from the bridge, so it is "mediaProvider0" for the bridge that
                // create builds.
                mediaHelper.a.addJavascriptInterface(bridge, bridge.name);
            }
        }
    }
}
