/*
 * Keeps the shared request queue, the playlist, seek and setup buses, a request tracker, a replay
 * store and a view tracker in final fields set once by the constructor.
 */
package advertising;

import buses.PlaylistEventBus;
import buses.SeekEventBus;
import buses.SetupEventBus;

import com.android.volley.RequestQueue;
import com.google.android.gms.internal.ads.v9_2;

import playlist.ReplayStore;

import visibility.ViewTracker;

/** Loads ads through the shared request queue over the playlist, seek and setup buses. */
public final class AdLoader {
    public final RequestQueue requestQueue;
    public final PlaylistEventBus playlistEvents;
    public final SeekEventBus seekEvents;
    public final SetupEventBus setupEvents;
    public final v9_2 requestTracker;
    public final ReplayStore replayStore;
    public final ViewTracker viewTracker;

    /**
     * Each of the seven parameters has its own type, so arguments passed out of order fail to
     * compile rather than being mixed up.
     */
    public AdLoader(RequestQueue requestQueue, PlaylistEventBus playlistEvents, SeekEventBus seekEvents,
                    SetupEventBus setupEvents, v9_2 requestTracker, ReplayStore replayStore, ViewTracker viewTracker) {
        this.requestQueue = requestQueue;
        this.playlistEvents = playlistEvents;
        this.seekEvents = seekEvents;
        this.setupEvents = setupEvents;
        this.requestTracker = requestTracker;
        this.replayStore = replayStore;
        this.viewTracker = viewTracker;
    }
}
