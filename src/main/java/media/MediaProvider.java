/*
 * Interface for a native player driven by the web core through the bridge. A provider plays on
 * whatever PlayerInstance reaches attachPlayer, and each new session from its owner arrives
 * through onSessionCreated, which by default forwards it there.
 */
package media;

import app.player4.PlayerSession;

import callbacks.SessionCreatedListener;

import exoplayer.PlaybackEngine;
import exoplayer.PlayerInstance;

/** A native media provider, as the web core drives it through the bridge. */
public interface MediaProvider extends SessionCreatedListener {
    boolean isAudioFile();

    void setSource(String uri, String mediaId, String playlistItemJson, float startSec, boolean autostart, float playbackRate);

    void init(String playlistItemJson, String mediaId, int itemIndex);

    void load();

    void play();

    void pause();

    void stop();

    void attachPlaceholderSurface();

    PlaybackEngine getPlaybackEngine();

    void volume(float level);

    void mute(boolean muted);

    void seek(float position);

    void destroy();

    long getTimeOffset();

    long getPosition();

    int getBufferPercentage();

    long getPlayerPosition();

    void handleError(Exception e);

    void setCurrentQuality(int index);

    void setCurrentAudioTrack(int index);

    void setSubtitlesTrack(int index);

    void setPlaybackRate(float rate);

    void attachPlayer(PlayerInstance player);

    /** The owner's new session is the one the provider plays on. */
    @Override
    default void onSessionCreated(PlayerSession session) {
        // This compiles only because PlayerSession is usable as a PlayerInstance, so an
        // implementer's attachPlayer also decides what a new session does unless this default is
        // overridden.
        attachPlayer(session);
    }
}
