/*
 * Bundles the ad container, the ads UI factory, a handler, the event buses, the player model, the
 * playlist manager and other player services into one object. All seventeen references are stored
 * once, in final public fields, by its only constructor, and no other code runs there.
 */
package overlay;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import adsui.AdsUiFactory;

import ads.AdTracking;

import analytics.AnalyticsFactory;

import androidx.lifecycle.LifecycleOwner;

import buses.ItemEventBus;
import buses.PlaylistEventBus;
import buses.SeekEventBus;
import buses.SetupEventBus;

import com.jwplayer.lifecycle.LifecycleEventDispatcher;

import core.PlayerModel;

import playback.CenterControlsController;

import player.PlayerCoordinator;
import player.PlayerServices;

import playlist.PlaylistManager;

/** The overlay of client-side ads over the player: its container and the parts it reads. Building it shows nothing. */
public final class AdOverlayController {
    public final ViewGroup adContainer;
    public final AdsUiFactory adsUiFactory;
    /**
     * A Handler runs posted work on the thread of the looper it was created with.
     */
    public final Handler handler;
    public final Context context;
    /**
     * Kept alongside the androidx LifecycleOwner in lifecycleOwner, so both lifecycle sources are
     * available to readers of this object.
     */
    public final LifecycleEventDispatcher lifecycle;
    public final PlayerCoordinator coordinator;
    public final CenterControlsController centerControls;
    public final PlayerServices services;
    public final ItemEventBus itemEvents;
    public final PlaylistEventBus playlistEvents;
    public final SeekEventBus seekEvents;
    public final PlayerModel playerModel;
    public final PlaylistManager playlistManager;
    public final AdTracking tracking;
    public final SetupEventBus setupEvents;
    public final AnalyticsFactory analyticsFactory;
    public final LifecycleOwner lifecycleOwner;

    /**
     * Every parameter has a different declared type, so a caller passing two of them in swapped
     * order fails to compile unless one type extends the other.
     */
    public AdOverlayController(ViewGroup adContainer, AdsUiFactory adsUiFactory, Handler handler, Context context,
                               LifecycleEventDispatcher lifecycle, PlayerCoordinator coordinator,
                               CenterControlsController centerControls, PlayerServices services,
                               ItemEventBus itemEvents, PlaylistEventBus playlistEvents, SeekEventBus seekEvents,
                               PlayerModel playerModel, PlaylistManager playlistManager, AdTracking tracking,
                               SetupEventBus setupEvents, AnalyticsFactory analyticsFactory,
                               LifecycleOwner lifecycleOwner) {
        // Each argument is stored as passed, with no null check and no copying.
        this.adContainer = adContainer;
        this.adsUiFactory = adsUiFactory;
        this.handler = handler;
        this.context = context;
        this.lifecycle = lifecycle;
        this.coordinator = coordinator;
        this.centerControls = centerControls;
        this.services = services;
        this.itemEvents = itemEvents;
        this.playlistEvents = playlistEvents;
        this.seekEvents = seekEvents;
        this.playerModel = playerModel;
        this.playlistManager = playlistManager;
        this.tracking = tracking;
        this.setupEvents = setupEvents;
        this.analyticsFactory = analyticsFactory;
        this.lifecycleOwner = lifecycleOwner;
    }
}
