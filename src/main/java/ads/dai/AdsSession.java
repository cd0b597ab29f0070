package ads.dai;

import android.util.Log;

import app.events.MessageListener;
import app.events.ResumeListener;
import app.events.TrackListener;

import buses.EventBus;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.BaseManager;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;

import java.util.ArrayList;

import player.events.PlaylistItemEvent2;
import player.events.PositionEvent;

/**
 * One IMA DAI stream session: DispatchRunnable kind 0 asks its loader for an item's stream. A
 * loaded stream's manager starts and loads the stream URL into the stream player (listeners); when
 * the loader or the stream fails, the item's content source goes to the stream player instead, so
 * the content plays.
 */
public final class AdsSession implements AdErrorEvent.AdErrorListener, AdsLoader.AdsLoadedListener, MessageListener, ResumeListener, TrackListener {
    /** The ad callback that the stream player and the ad player share. */
    public interface AdEventListener {
    }

    public final EventBus playlistEvents;
    public final EventBus playbackEvents;
    public final EventBus seekEvents;
    public final AdsLoader adsLoader;
    public final ImaSdkFactory imaSdkFactory;
    public final DaiStreamPlayer listeners;
    public final Object player;
    public BaseManager adsManager;
    public String contentSource;
    public String streamId;
    public StreamHolder.StreamCallback streamCallback;
    public boolean active;

    public AdsSession(EventBus playlistEvents, EventBus playbackEvents, EventBus seekEvents, AdsLoader adsLoader,
                      ImaSdkFactory imaSdkFactory, DaiStreamPlayer listeners, Object player) {
        this.playlistEvents = playlistEvents;
        this.playbackEvents = playbackEvents;
        this.seekEvents = seekEvents;
        this.adsLoader = adsLoader;
        this.imaSdkFactory = imaSdkFactory;
        this.listeners = listeners;
        this.player = player;
    }

    /** Forgets the last request before a new one. */
    public void reset() {
        active = true;
        streamId = null;
        streamCallback = null;
    }

    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
        adsManager = event.getStreamManager();
        adsManager.addAdErrorListener(this);
        adsManager.init();
    }

    @Override
    public void onAdError(AdErrorEvent event) {
        Log.w("AdsSession", "stream " + streamId + ": " + event.getError().getMessage());
        // The stream player still holds the request, so it tells the plugin to play the content.
        if (active && contentSource != null) {
            listeners.loadUrl(contentSource, new ArrayList<>());
        }
    }

    // The stream's progress comes from the stream player; the item, first-frame and time events
    // change nothing of the session.
    @Override
    public void onMessage(PlaylistItemEvent2 event) {
    }

    @Override
    public void resume() {
    }

    @Override
    public void onTrack(PositionEvent event) {
    }
}
