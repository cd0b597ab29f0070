/*
 * Holds, unchanged after construction, the lifecycle dispatcher, player view, d6_2 source, setup
 * bus and ad bus it is given. Only the set of viewability buses changes afterwards.
 */
package exo;

import app.player.PlayerView2;

import buses.AdEventBus;
import buses.SetupEventBus;

import com.google.android.gms.internal.ads.d6_2;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;

import java.util.concurrent.CopyOnWriteArraySet;

/** The player view's renderer side, with the viewability buses it reports to (each bus at most once). */
public final class RendererController {
    public final LifecycleEventDispatcher lifecycle;
    public final PlayerView2 playerView;
    public final d6_2 source;
    public final SetupEventBus setupEvents;
    public final AdEventBus adEvents;
    /**
     * It starts empty and is copy-on-write, so iterating it while buses are added or removed sees
     * a snapshot and throws no ConcurrentModificationException.
     */
    public final CopyOnWriteArraySet viewabilityBuses = new CopyOnWriteArraySet();

    public RendererController(LifecycleEventDispatcher lifecycle, PlayerView2 playerView, d6_2 source,
                              SetupEventBus setupEvents, AdEventBus adEvents) {
        this.lifecycle = lifecycle;
        this.playerView = playerView;
        this.source = source;
        this.setupEvents = setupEvents;
        this.adEvents = adEvents;
    }
}
