/*
 * Runs one of several deferred actions chosen by kind, with target, first and second read
 * differently in each branch. Kind 0 parses DAI settings from JSON and either sets up an IMA
 * stream request on the holder's ads session or, when parsing yields nothing, deactivates that
 * session. Kinds 1 and 2, and every other value, cast the three fields and pass them to a static
 * method. Any mismatch between kind and field types fails with ClassCastException when run is
 * called.
 */
package ads.dai;

import android.app.Activity;

import com.applovin.impl.mg_2;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.BaseManager;
import com.google.ads.interactivemedia.v3.api.StreamRequest;
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;
import com.yandex.mobile.ads.impl.l42;
import com.yandex.mobile.ads.impl.nj0;
import com.yandex.mobile.ads.impl.uh0;

import java.util.HashSet;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import events.PlaybackEventType;
import events.PlaylistEventType;
import events.SeekEventType;

public final class DispatchRunnable implements Runnable {
    /**
     * For kind 0, target is a StreamHolder, first is the settings JSON string and second is the
     * stream id.
     */
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public DispatchRunnable(Object target, int kind, Object first, Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
             case 0: {
                 String json = (String) this.first;
                 StreamHolder holder = (StreamHolder) this.target;
                 holder.getClass();
                 com.google.ads.interactivemedia.v3.api.StreamRequest request = null;
                 ImaDaiSettings settings;
                 // Malformed JSON is only printed and turns into null settings, which sends
                 // control to the teardown branch below.
                 try {
                    holder.settingsParser.getClass();
                    settings = holder.settingsParser.parseJson(new JSONObject(json));
                 } catch (JSONException e) {
                    e.printStackTrace();
                    settings = null;
                 }
                 // The session is reset and subscribed to playlist-item, first-frame and time
                 // events before the settings are checked. The teardown branch unsubscribes the
                 // same three events again.
                 AdsSession session = holder.session;
                 session.contentSource = holder.contentSource;
                 session.reset();
                 PlaylistEventType playlistItem = PlaylistEventType.PLAYLIST_ITEM;
                 session.playlistEvents.subscribe(playlistItem, session);
                 PlaybackEventType firstFrame = PlaybackEventType.FIRST_FRAME;
                 session.playbackEvents.subscribe(firstFrame, session);
                 SeekEventType time = SeekEventType.TIME;
                 session.seekEvents.subscribe(time, session);
                 if (settings != null) {
                    AdsLoader existingLoader = holder.session.adsLoader;
                    // Any previous loader is told its content completed before a new request is
                    // prepared.
                    if (existingLoader != null) {
                       existingLoader.contentComplete();
                    }
                    AdsSession activeSession = holder.session;
                    StreamHolder.StreamCallback callback = new StreamHolder.StreamCallback(holder);
                    BaseManager manager = activeSession.adsManager;
                    // The old manager is destroyed and cleared so that only the manager from the
                    // coming request stays live.
                    if (manager != null) {
                       manager.destroy();
                       activeSession.adsManager = null;
                    }
                    AdsLoader loader = activeSession.adsLoader;
                    // Removing the listeners before adding them keeps the session registered once
                    // on the loader even when this runs repeatedly.
                    loader.removeAdErrorListener(activeSession);
                    activeSession.adsLoader.removeAdsLoadedListener(activeSession);
                    activeSession.adsLoader.addAdErrorListener(activeSession);
                    activeSession.adsLoader.addAdsLoadedListener(activeSession);
                    String apiKey = settings.f;
                    String liveStreamId = settings.d;
                    com.google.ads.interactivemedia.v3.api.ImaSdkFactory factory = activeSession.imaSdkFactory;
                    // A live stream id takes priority. A VOD request needs both the content source
                    // id and the video id; otherwise no request is sent, but the stream id and
                    // callback below are still stored.
                    if (liveStreamId != null) {
                       request = factory.createLiveStreamRequest(liveStreamId, apiKey);
                    } else {
                       String contentSourceId = settings.c;
                       if (contentSourceId != null) {
                          String videoId = settings.b;
                          if (videoId != null) {
                             request = factory.createVodStreamRequest(contentSourceId, videoId, apiKey);
                          }
                       }
                    }
                    if (request != null) {
                       // DASH is chosen only on an exact DASH setting; every other value,
                       // including null, gives HLS.
                       if (settings.g == ImaDaiSettings.b_2.DASH) {
                          request.setFormat(StreamRequest.StreamFormat.DASH);
                       } else {
                          request.setFormat(StreamRequest.StreamFormat.HLS);
                       }
                       Map<String, String> adTagParameters = settings.h;
                       if (adTagParameters != null) {
                          request.setAdTagParameters(adTagParameters);
                       }
                       loader.requestStream(request);
                    }
                    // The same callback becomes both the session's stream callback and the pending
                    // request on session.listeners.
                    activeSession.streamId = (String) this.second;
                    activeSession.streamCallback = callback;
                    activeSession.listeners.pendingRequest = callback;
                 } else {
                    // With no settings, the session is marked inactive, the loader's content is
                    // completed and its listeners detached, and the three subscriptions made above
                    // are removed.
                    AdsSession activeSession = holder.session;
                    activeSession.active = false;
                    com.google.ads.interactivemedia.v3.api.AdsLoader existingLoader = activeSession.adsLoader;
                    if (existingLoader != null) {
                       existingLoader.contentComplete();
                       activeSession.adsLoader.removeAdErrorListener(activeSession);
                       activeSession.adsLoader.removeAdsLoadedListener(activeSession);
                    }
                    activeSession.playlistEvents.unsubscribe(playlistItem, activeSession);
                    activeSession.playbackEvents.unsubscribe(firstFrame, activeSession);
                    activeSession.seekEvents.unsubscribe(time, activeSession);
                    activeSession.player.getClass();
                 }
            }     return;
            // The response parameters and Activity are cast and passed unchanged together with the
            // target.
            case 1: {
                MaxAdapterResponseParameters param = (MaxAdapterResponseParameters) first;
                Activity activity = (Activity) second;
                com.applovin.impl.mediation.g_2.p((com.applovin.impl.mediation.g_2) target, param, activity);
            }
            return;
            case 2: {
                mg_2.c((mg_2) this.target, (String) this.first, (Runnable) this.second);
            }
            return;
            // Reached for every kind other than 0, 1 and 2.
            default: {
                uh0.d((HashSet) target, (nj0) first, (l42) second);
            }
            return;
        }
    }
}
