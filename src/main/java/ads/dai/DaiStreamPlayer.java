/*
 * Connects the IMA DAI stream player interface to the app's playback session. The constructor
 * registers this object with the ads event source and with the playlist-item and play buses.
 * attachSession and onSessionCreated store the controller and the ExoPlayer session that later
 * calls read. The contentPlaying flag is set by attachSource and cleared by onMessage, and it
 * decides whether getContentProgress reports a time. loadUrl consumes a pending stream request
 * once, classifies the stream format and reports it to the DAI plugin as a script call. onMetadata
 * forwards in-stream text to every registered callback.
 */
package ads.dai;

import tasks.TaskHelper;

import android.net.Uri;
import android.view.View;

import androidx.media3.common.Metadata;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.metadata.emsg.EventMessage;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;

import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;
import com.longtailvideo.jwplayer.f.g_2;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import adevents.AdsEventSource;
import adevents.AdsEventSourceImpl;

import buses.EventBus;

import callbacks.SessionCreatedListener;

import playback.CenterControlsController;

import dispatch.EventDispatcher;

import app.player4.ExoPlaybackController;
import app.player4.PlayerSession;

import player.events.PlaylistItemEvent2;
import events.PlaylistItemEvent;

import app.events.SourceAttachListener;
import app.events.MessageListener;

import events.PlaybackEventType;
import events.PlaylistEventType;

import providers.SessionProvider;

import viewcontroller.PlayerViewController;

import unnamed.ComposeStateHelper;

public final class DaiStreamPlayer implements Player.Listener, VideoStreamPlayer, AdsEventSource.Listener, SourceAttachListener, MessageListener, SessionCreatedListener {

    public final AdsSession.AdEventListener adListener;
    public final List<VideoStreamPlayerCallback> callbacks;
    public final AdsEventSource adsEventSource;
    public final CenterControlsController playbackController;
    /**
     * Reused as the output holder for Timeline.getPeriod, so each progress query refills this one
     * instance instead of allocating a new one.
     */
    public final Timeline.Period period = new Timeline.Period();
    /**
     * Assigned by attachSession and read by resume to reach the view controller; while it is null,
     * resume only starts playback.
     */
    public ExoPlaybackController adsSession;
    /**
     * Null until onSessionCreated runs, and getContentProgress reports VIDEO_TIME_NOT_READY while
     * it is null.
     */
    public PlayerSession currentPlayer;
    /**
     * loadUrl acts only while this is non-null and clears it after notifying the plugin, so each
     * pending request is reported at most once.
     */
    public StreamHolder.StreamCallback pendingRequest;
    // 0 = ism, 1 = dash, 2 = hls, 3 = other
    public int playerState = 3;
    /**
     * True from attachSource until onMessage; while false, getContentProgress returns
     * VIDEO_TIME_NOT_READY even if a player exists.
     */
    public boolean contentPlaying = false;

    /**
     * The casts require the event source and both buses to be those concrete classes, or
     * construction throws ClassCastException. The callbacks list is the caller's own list, and
     * addCallback and removeCallback change it in place.
     */
    public DaiStreamPlayer(ArrayList callbacks, TaskHelper adListener, AdsEventSource adsEventSource, EventBus playlistEvents, EventBus playEvents, CenterControlsController playbackController) {
        this.adListener = adListener;
        this.callbacks = callbacks;
        this.adsEventSource = adsEventSource;
        this.playbackController = playbackController;
        ((AdsEventSourceImpl) adsEventSource).listeners.add(this);
        ((EventDispatcher) playlistEvents).subscribe(PlaylistEventType.PLAYLIST_ITEM, this);
        ((EventDispatcher) playEvents).subscribe(PlaybackEventType.PLAY, this);
    }

    @Override
    public final void attachSession(SessionProvider session) {
        adsSession = session.getSession();
        adsSession.listeners.add(this);
    }

    @Override
    public final void addCallback(VideoStreamPlayerCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public final void onSessionCreated(PlayerSession player) {
        // Registering as an ExoPlayer listener is what routes player metadata into onMetadata.
        player.exoPlayer.addListener(this);
        currentPlayer = player;
    }

    @Override
    public final VideoProgressUpdate getContentProgress() {
        PlayerSession player = currentPlayer;
        if (player == null || !contentPlaying) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }
        long currentPosition = currentPlayer.exoPlayer.getCurrentPosition();
        // For HLS with a non-empty timeline, the current period's offset in the window is
        // converted from microseconds and subtracted. For example, 90 000 ms with
        // positionInWindowUs 30 000 000 gives 90 000 − 30 000 = 60 000 ms. Other formats report
        // the raw position.
        if (playerState == 2) {
            currentPosition = currentPlayer.exoPlayer.getCurrentPosition();
            Timeline currentTimeline = currentPlayer.exoPlayer.getCurrentTimeline();
            if (!currentTimeline.isEmpty()) {
                currentPosition -= Util.usToMs(
                        currentTimeline
                                .getPeriod(
                                        currentPlayer.exoPlayer.getCurrentPeriodIndex(), period)
                                .positionInWindowUs);
            }
        }
        // The duration comes from the session wrapper, not from ExoPlayer directly.
        return new VideoProgressUpdate(currentPosition, currentPlayer.getDuration());
    }

    @Override
    public final int getVolume() {
        // A fixed full volume is reported no matter what the player's real volume is.
        return 100;
    }

    @Override
    public final void loadUrl(String url, List<HashMap<String, String>> headers) {
        // Without a pending request the URL is ignored entirely, and this method never hands the
        // URL to the player itself.
        if (pendingRequest != null) {
            // The string derived from the URL is lowercased with Locale.US, so matching does not
            // depend on the device locale. Short names and MIME spellings share a state: "hls" and
            // "application/x-mpegurl" both give 2, and anything unmatched gives 3.
            String contentType = com.slack.api.util.json.a_2.a(Uri.parse(url)).toLowerCase(Locale.US);
            switch (contentType) {
                case "mpd":
                case "dash":
                case "application/dash+xml":
                    this.playerState = 1;
                    break;
                case "hls":
                case "application/x-mpegurl":
                    this.playerState = 2;
                    break;
                case "ism":
                    this.playerState = 0;
                    break;
                default:
                    this.playerState = 3;
                    break;
            }
            // Tell the DAI plugin that the stream request finished, with the detected format.
            g_2 pluginSdk = pendingRequest.holder.pluginSdk;
            // JSONObject.quote turns the URL into an escaped, double-quoted literal, so quotes or
            // backslashes in it cannot break the generated script.
            StringBuilder script =
                    TaskHelper.builderOf(
                            "playerInstance.plugins.daiPluginSdk.finishedDaiRequest(",
                            JSONObject.quote(url),
                            ", true, '");
            // The state is turned back into a name, so "dash", "mpd" and "application/dash+xml"
            // are all reported to the plugin as "mpd".
            int contentStreamType = this.playerState;
            String formatName;
            if (contentStreamType == 0) {
                formatName = "ism";
            } else if (contentStreamType == 1) {
                formatName = "mpd";
            } else if (contentStreamType == 2) {
                formatName = "hls";
            } else {
                formatName = "other";
            }
            pluginSdk.a(ComposeStateHelper.finish(script, formatName, "');"), true, true);
            pendingRequest = null;
        }
    }

    @Override
    public final void attachSource(PlaylistItemEvent event) {
        // Marks content as playing, which enables progress reporting.
        contentPlaying = true;
    }

    @Override
    public final void onAdBreakEnded() {
        AdsSession.AdEventListener listener = adListener;
        if (listener != null) {
            listener.getClass();
        }
    }

    @Override
    public final void onAdBreakStarted() {
        AdsSession.AdEventListener listener = adListener;
        if (listener != null) {
            listener.getClass();
        }
    }

    @Override
    public final void onAdPeriodEnded() {
        AdsSession.AdEventListener listener = adListener;
        if (listener != null) {
            listener.getClass();
        }
    }

    @Override
    public final void onAdPeriodStarted() {
        AdsSession.AdEventListener listener = adListener;
        if (listener != null) {
            listener.getClass();
        }
    }

    @Override
    @SuppressFBWarnings(
            value = "DM_DEFAULT_ENCODING",
            justification = "Code is copied directly from Google's example implementation")
    public final void onMetadata(Metadata metadata) {
        // Every entry is checked, and each match is sent to all callbacks in list order, so one
        // metadata batch can produce several onUserTextReceived calls.
        for (int i = 0; i < metadata.length(); i++) {
            Metadata.Entry entry = metadata.get(i);
            if (entry instanceof TextInformationFrame) {
                TextInformationFrame id3Frame =
                        (TextInformationFrame) entry;
                // Only user-defined TXXX text frames are forwarded; other ID3 frames are skipped.
                if ("TXXX".equals(id3Frame.id)) {
                    for (VideoStreamPlayerCallback callback : callbacks) {
                        callback.onUserTextReceived(id3Frame.value);
                    }
                }
            } else if (entry instanceof EventMessage) {
                EventMessage emsg =
                        (EventMessage) entry;
                // The String(byte[]) constructor decodes the message bytes with the platform
                // default charset.
                String text = new String((emsg.messageData));
                for (VideoStreamPlayerCallback callback : callbacks) {
                    callback.onUserTextReceived(text);
                }
            }
        }
    }

    @Override
    public final void pause() {
        playbackController.pause();
    }

    @Override
    public final void removeCallback(VideoStreamPlayerCallback callback) {
        // List.remove drops only the first equal entry, so a callback added twice stays registered
        // once.
        callbacks.remove(callback);
    }

    @Override
    public final void resume() {
        // Playback starts first, then the view controller is flagged and its surface made visible
        // when an ads session is attached.
        playbackController.play();
        ExoPlaybackController session = adsSession;
        if (session != null) {
            PlayerViewController controller = (PlayerViewController) session.playerViewController;
            controller.playRequested = true;
            View view = controller.surfaceView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onMessage(PlaylistItemEvent2 event) {
        // Clearing the flag makes progress read as not ready until the next attachSource.
        contentPlaying = false;
    }

    @Override
    public final void seek(long position) {
        playbackController.seekTo(position);
        AdsSession.AdEventListener listener = adListener;
        if (listener != null) {
            listener.getClass();
        }
    }
}
