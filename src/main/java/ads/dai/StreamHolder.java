package ads.dai;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.longtailvideo.jwplayer.f.g_2;

import serialization.ImaDaiSettingsJsonHelper;

/**
 * The web core's DAI plugin asks here for an item's stream: the request (the item's DAI settings
 * JSON and a stream id) runs on the main thread as DispatchRunnable kind 0, with the item's content
 * source kept for the session. The plugin hears back through pluginSdk.
 */
public final class StreamHolder {
    public final ImaDaiSettingsJsonHelper settingsParser;
    public final AdsSession session;
    public final g_2 pluginSdk;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    public String contentSource;

    public StreamHolder(ImaDaiSettingsJsonHelper settingsParser, AdsSession session, g_2 pluginSdk) {
        this.settingsParser = settingsParser;
        this.session = session;
        this.pluginSdk = pluginSdk;
    }

    @JavascriptInterface
    public void requestStream(String contentSource, String settingsJson, String streamId) {
        this.contentSource = contentSource;
        mainHandler.post(new DispatchRunnable(this, 0, settingsJson, streamId));
    }

    /** The stream request in flight, and the holder whose plugin hears its result. */
    public static final class StreamCallback {
        public final StreamHolder holder;

        public StreamCallback(StreamHolder holder) {
            this.holder = holder;
        }
    }
}
