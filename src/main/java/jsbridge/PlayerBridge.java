/*
 * Exposes playback commands to JavaScript in a WebView and hands each one to a MediaProvider.
 * WebView invokes @JavascriptInterface methods on its own background thread, so every method here
 * only posts a task to handler and returns at once, and the provider then runs on that handler's
 * looper thread. Handler.post queues tasks first in, first out, so a setSource followed by play
 * from script reaches the provider in that same order.
 */
package jsbridge;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import exoplayer.TrackManager;

import media.MediaProvider;

/**
 * A media provider as the web core sees it: added to the core under its name, each call the core
 * makes is run on the player's handler, in order.
 */
public final class PlayerBridge {
    public final String name;
    public final Handler handler;
    /**
     * Must be assigned before the web core calls in. For load, play, pause and stop, the method
     * reference reads the provider when the call arrives, so a null here fails on the calling
     * thread. The lambda-based methods read this field only when their task runs.
     */
    public MediaProvider provider;
    public TrackManager trackManager;

    public PlayerBridge(String name, Handler handler) {
        this.name = name;
        this.handler = handler;
    }

    @JavascriptInterface
    public void init(String playlistItemJson, String providerId, int itemIndex) {
        handler.post(() -> provider.init(playlistItemJson, providerId, itemIndex));
    }

    @JavascriptInterface
    public void setSource(String uri, String providerId, String playlistItemJson, float startSec, boolean autostart, float playbackRate) {
        handler.post(() -> provider.setSource(uri, providerId, playlistItemJson, startSec, autostart, playbackRate));
    }

    @JavascriptInterface
    public void load() {
        handler.post(provider::load);
    }

    @JavascriptInterface
    public void play() {
        handler.post(provider::play);
    }

    @JavascriptInterface
    public void pause() {
        handler.post(provider::pause);
    }

    @JavascriptInterface
    public void stop() {
        handler.post(provider::stop);
    }

    @JavascriptInterface
    public void seek(float position) {
        handler.post(() -> provider.seek(position));
    }

    @JavascriptInterface
    public void volume(float level) {
        handler.post(() -> provider.volume(level));
    }

    @JavascriptInterface
    public void mute(boolean muted) {
        handler.post(() -> provider.mute(muted));
    }

    @JavascriptInterface
    public void setPlaybackRate(float rate) {
        handler.post(() -> provider.setPlaybackRate(rate));
    }

    @JavascriptInterface
    public void setCurrentQuality(int index) {
        handler.post(() -> provider.setCurrentQuality(index));
    }

    @JavascriptInterface
    public void setCurrentAudioTrack(int index) {
        handler.post(() -> provider.setCurrentAudioTrack(index));
    }

    @JavascriptInterface
    public void setSubtitlesTrack(int index) {
        handler.post(() -> provider.setSubtitlesTrack(index));
    }
}
