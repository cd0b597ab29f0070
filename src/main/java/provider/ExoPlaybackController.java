/*
 * Runs one media item on an ExoPlayer-based session for a JavaScript-facing player layer. init and
 * setSource parse the playlist-item JSON and resolve URLs. load and play pass the request to the
 * shared app.player4.ExoPlaybackController manager and put this controller on its attach list.
 * attachPlayer then registers the controller as state, timeline, cue and video-size listener on
 * the session. Player callbacks become web events keyed by providerId: state, seek range, quality
 * levels, captions and coded errors. An ActivePlayerHolder records which provider owns the video
 * surface, and a provider taking over moves the previous one onto a placeholder surface.
 * releasePlayer undoes the registrations and resets the live and seek state.
 */
package provider;

import helpers.ListHelper;
import helpers.StringHelper;

import tasks.BeforePlayEvent;

import android.content.Context;
import android.media.MediaCodec;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.PlayerMessage;
import androidx.media3.exoplayer.dash.manifest.DashManifest;
import androidx.media3.exoplayer.hls.HlsManifest;
import androidx.media3.exoplayer.hls.HlsTrackMetadataEntry;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.source.BehindLiveWindowException;
import androidx.media3.exoplayer.video.PlaceholderSurface;

import adsession.AdSessionTracker;
import app.context.ContextHolder;
import app.callbacks.ActionListener;
import app.callbacks.LifecycleEvent;
import app.callbacks.RefreshListener;
import app.callbacks.ResetListener;
import events.CaptionEventType;
import captions.CaptionsController;
import cause.ErrorCause;
import com.jwplayer.api.json.PlaylistItemJsonConverter;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import app.player5.PlayerEventHandler;
import captions.CaptionKind;
import cues.CueFactory;
import buses.CaptionEventBus;
import buses.EventBus;

import cues.CueItem;
import errors.ErrorDetail;
import errors.ExceptionCodeMap;
import errors.ExceptionCode;
import player.events.CueListEvent;
import events.QualityChangedEvent;
import app.player4.PlayerBinding;
import exoplayer.PlaybackEngine;
import exoplayer.PlayerInstance;
import app.player4.PlayerSession;
import exoplayer.TrackManager;
import player.interaction.InteractionSource;
import player.interaction.PlaybackState;
import jsbridge.ErrorLog;
import jsbridge.EventSender;
import jsbridge.PlayerBridge;
import json.QualityLevelJson;
import listeners.CueListener;
import listeners.PlaybackRateListener;
import listeners.PlayerEventListener;
import listeners.TimelineListener;
import listeners.VideoSizeListener;
import media.MediaProvider;
import metrics.AnalyticsTracker;
import metrics.Stopwatch;
import metrics.TimerGroup;
import playerstate.PlaybackStatus;
import app.player3.PlayerState;
import app.player3.TimeUpdater;
import app.player3.WebEventDispatcher;
import progress.PlaybackProgress;
import registry.ErrorRegistry;
import app.di.StringIds;
import seekrange.SeekRangeEvent;
import seekrange.SeekRangeEventType;
import app.cache.CueTracker;
import app.cache.DataSourceHolder;
import app.cache.PlaylistTimeTracker;
import viewcontroller.PlayerViewController;
import web.WebEvents;
import app.features.Plugin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one playlist item. Positions and durations are held in milliseconds, while
 * seek input, seek ranges and most web event values are in seconds.
 */
public final class ExoPlaybackController extends BasePlaybackController implements MediaProvider, ActionListener, RefreshListener, ResetListener, InteractionSource.Listener, PlayerEventListener, CueListener, PlaybackRateListener, TimelineListener, VideoSizeListener {

    public final PlaybackEngine playerEvents;

    public final ContextHolder contextHolder;
    public final Handler handler;
    public final PlayerState playerOptions;
    public final com.longtailvideo.jwplayer.f.c.a_2 javascriptBridge;
    public final PlayerBridge bridge;
    public final PlaylistTimeTracker messageQueue;
    public final EventSender eventSender;
    public final ErrorLog errorLog;
    public final AnalyticsSource analytics;
    public final PlaylistItemJsonConverter jsonParser;
    public final DataSourceHolder trackingSink;
    public final CueFactory cueFactory;
    public final CaptionEventBus captionEvents;
    public final CaptionEventBus secondaryCaptionEvents;
    public final TimeUpdater progressTimer;
    /**
     * Stays null until attachPlayer and again after releasePlayer. Most query and control methods
     * return 0, false or do nothing while it is null.
     */
    public PlayerInstance player;
    public final ActivePlayerHolder activePlayerHolder;
    public ExoEventListener eventListener;
    public PlayerEventHandler session;
    /**
     * Lets 'itemLoaded' fire only on the first READY after each load.
     */
    public boolean isItemLoaded;
    public PlaylistItem playlistItem;
    /**
     * Start time in milliseconds handed to the manager by startLoading. setSource stores -1 when
     * no start time is given, stop sets 0, and an error retry sets the last known position.
     */
    public long startPosition;
    public int itemIndex;
    public boolean isAd;
    public float playbackRate;
    /**
     * -25000 is the "not yet set" marker. releasePlayer restores it, and onTimelineChanged
     * replaces it for DVR streams. For live streams getPosition reports this value instead of the
     * player's position.
     */
    public long seekPosition;
    /**
     * Cleared by onRefresh and set again by a READY with playWhenReady. While it is false,
     * buffering is not reported to the web layer.
     */
    public boolean canBuffer;
    public CaptionsController captionsController;
    public TrackManager trackSelector;
    public ArrayList<Caption> captionTracks;
    public boolean isMuted;
    public float volume;
    /**
     * Seek window in seconds from the latest timeline. play resends it because sends are
     * suppressed while autostart is pending.
     */
    public PlaybackProgress seekRange;
    /**
     * HLS audio group of the current video variant, compared in onVideoSizeChanged. Null, as set
     * by setSource and releasePlayer, forces the audio list to be filtered again on the next size
     * change.
     */
    public String audioGroupId;
    /**
     * True only for live streams whose window is longer than 120000 ms. getTimeOffset,
     * getPosition, seek and toClampedPosition each branch on it.
     */
    public boolean isDvrLive;
    public boolean isLive;
    public long duration;
    public boolean isSeeking;
    /**
     * Set by onRefresh and cleared by onReset. While it is set, play asks the ad session tracker
     * whether playback may start.
     */
    public boolean isSuspended;
    public final EventBus eventChannel;
    /**
     * Read and written only under this object's lock, because isAutoStartPending is synchronized.
     */
    public boolean autoStart;
    /**
     * Deferred play calls. onReset runs a single entry from this list and then clears it.
     */
    public final ArrayList<Runnable> pendingActions;
    public boolean allowSeekToLive;
    /**
     * Counts decoder-related restarts in handleError, capped at 3. A READY state with
     * playWhenReady resets it.
     */
    public int retryCount;
    public final CueTracker stateTracker;

    public ExoPlaybackController(@NonNull ContextHolder contextHolder,
                                 LifecycleEventDispatcher lifecycleEventDispatcher,
                                 Handler handler,
                                 app.player4.ExoPlaybackController playerEvents,
                                 PlayerState playerOptions,
                                 PlayerBridge bridge,
                                 AnalyticsSource analytics,
                                 PlaylistTimeTracker messageQueue,
                                 EventSender eventSender,
                                 ErrorLog errorLog,
                                 PlaylistItemJsonConverter jsonParser,
                                 DataSourceHolder trackingSink,
                                 @Nullable Boolean allowSeekToLived,
                                 com.longtailvideo.jwplayer.f.c.a_2 javascriptBridge,
                                 CueFactory cueFactory,
                                 CaptionEventBus captionEvents,
                                 CaptionEventBus secondaryCaptionEvents,
                                 @NonNull TimeUpdater progressTimer,
                                 @NonNull WebEvents webEvents,
                                 @NonNull media.UrlResolver resolver,
                                 @NonNull ActivePlayerHolder activePlayerHolder,
                                 @NonNull EventBus eventChannel,
                                 CueTracker stateTracker) {
        // Field defaults are set before the injected values, so the nullable allowSeekToLived can
        // keep the true default.
        super(webEvents, resolver);
        this.autoStart = false;
        this.audioGroupId = null;
        this.pendingActions = new ArrayList<>();
        this.startPosition = -1;
        this.itemIndex = 0;
        this.playbackRate = 1.0f;
        // Same -25000 marker that releasePlayer restores and onTimelineChanged tests for.
        this.seekPosition = -25000;
        this.canBuffer = true;
        this.isMuted = false;
        this.volume = 1.0f;
        this.allowSeekToLive = true;
        this.retryCount = 0;

        this.playerOptions = playerOptions;
        this.contextHolder = contextHolder;
        this.handler = handler;
        this.playerEvents = playerEvents;
        this.bridge = bridge;
        this.analytics = analytics;
        this.messageQueue = messageQueue;
        this.eventSender = eventSender;
        this.errorLog = errorLog;
        this.jsonParser = jsonParser;
        this.trackingSink = trackingSink;
        this.javascriptBridge = javascriptBridge;
        this.cueFactory = cueFactory;
        this.captionEvents = captionEvents;
        this.secondaryCaptionEvents = secondaryCaptionEvents;
        // Without a value the default of allowing a seek to the live edge stays
        if (allowSeekToLived != null) {
            this.allowSeekToLive = allowSeekToLived;
        }
        this.progressTimer = progressTimer;
        this.eventChannel = eventChannel;
        this.stateTracker = stateTracker;

        // ON_DESTROY arrives through onAction, which calls destroy.
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
        // Points the progress timer at this controller as its current media.
        progressTimer.currentMedia = this;
        this.activePlayerHolder = activePlayerHolder;

    }

    @Override
    public final boolean isAudioFile() {
        // Reports true only for audio without any video or caption formats. An audio stream that
        // carries a subtitle track gives false here but true from isAudioOnly.
        if (player == null) return false;
        // The format-type indices match those named video (0), audio (1) and caption (2) formats
        // elsewhere in this class.
        ArrayList<Format> audioFormats = ((PlayerSession) player).getFormats(1);
        ArrayList<Format> videoFormats = ((PlayerSession) player).getFormats(0);
        ArrayList<Format> captionFormats = ((PlayerSession) player).getFormats(2);
        return !audioFormats.isEmpty() && videoFormats.isEmpty() && captionFormats.isEmpty();
    }

    public final boolean isAudioOnly() {
        if (player == null) return false;
        ArrayList<Format> audioFormats = ((PlayerSession) player).getFormats(1);
        ArrayList<Format> videoFormats = ((PlayerSession) player).getFormats(0);
        return !audioFormats.isEmpty() && videoFormats.isEmpty();
    }

    @Override
    public final void setSource(String uri, String mediaId, String playlistItemStr, float audioLevel, boolean autostart, float playbackRate) {
        super.setSource(uri, mediaId, playlistItemStr, audioLevel, autostart, playbackRate);
        audioGroupId = null;
        // Reads session.playerModel, so onInteraction must have supplied session before setSource
        // runs.
        PlayerConfig config = session.playerModel.config;
        Integer itemIndex = config != null ? config.o : null;
        // Autostart counts only for the item whose index equals config.o, or 0 when there is no
        // config or value. For example, autostart true with itemIndex 2 and no config value gives
        // 2 != 0, so the cue tracker does not start.
        boolean willAutostart = autostart && this.itemIndex == (itemIndex != null ? itemIndex : 0);
        stateTracker.started = willAutostart;
        mediaUrl = urlResolver.resolve(uri);
        this.playbackRate = playbackRate;
        // audioLevel is used as a start time in seconds, where -1 means none. For example, 12.5
        // becomes startPosition 12500 ms and -1 stays -1.
        this.startPosition = audioLevel == -1f ? -1 : (int) (audioLevel * 1000);
        // Cleared first so a JSON failure leaves no item instead of the previous one. On failure
        // the stack trace is printed and captionTracks keeps its old value.
        playlistItem = null;
        try {
            playlistItem = jsonParser.parsePlaylistItem(new JSONObject(playlistItemStr));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (playlistItem != null) {
            ArrayList<Caption> captionsTracks = new ArrayList<Caption>();
            // Keeps only entries whose c() equals CaptionKind.CAPTIONS. Each is rebuilt as a copy
            // whose URL has been passed through urlResolver, and other kinds are dropped from
            // captionTracks.
            for (Caption caption : playlistItem.c()) {
                if (caption.c() == CaptionKind.CAPTIONS) {
                    Caption.b_2 captionsTrackBuilder = new Caption.b_2(caption);
                    captionsTrackBuilder.a = urlResolver.resolve(caption.b);
                    captionsTracks.add(new Caption(captionsTrackBuilder));
                }
            }
            captionTracks = captionsTracks;
        }
        // Written last and under the lock, matching isAutoStartPending.
        synchronized (this) {
            this.autoStart = autostart;
        }
    }

    @Override
    public final void init(String sourceListJson, String mediaId, int itemIndex) {
        // Cleared first so a parse failure leaves no stale item. In that case isAd keeps whatever
        // value it had before.
        playlistItem = null;
        try {
            JSONObject jsonObject = new JSONObject(sourceListJson);
            playlistItem = jsonParser.parsePlaylistItem(jsonObject);
            // Any item JSON carrying an "adType" key is treated as an ad. Ads do not publish
            // seek-range events from play or onTimelineChanged.
            isAd = jsonObject.has("adType");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        providerId = mediaId;
        this.itemIndex = itemIndex;
    }

    @Override
    public final void load() {
        // State goes to LOADING before any teardown, so the web layer sees loading even while the
        // old player is being released.
        webEvents.setState(providerId, PlaybackStatus.LOADING);
        // Without a pending autostart the load counts as a play request. Analytics is told, and
        // this controller claims the surface after moving any other active provider onto a
        // placeholder surface. An autostarting load defers both to play.
        if (!isAutoStartPending()) {
            ((AnalyticsTracker) analytics).onPlayRequested();
            ActivePlayerHolder activePlayerHolder = this.activePlayerHolder;
            MediaProvider activePlayer = activePlayerHolder.activeProvider;
            if (activePlayer != null && activePlayer != this) {
                activePlayer.attachPlaceholderSurface();
            }
            activePlayerHolder.claim(this);
        }
        // Resets the per-load flags so the next READY fires 'itemLoaded' again and does not report
        // a stale seek as finished.
        isItemLoaded = false;
        isSeeking = false;
        // Releasing before loading clears the live flags, duration and seek marker.
        // startLoading(false) then prepares the item without starting playback.
        releasePlayer(true);
        startLoading(false);
    }

    @Override
    public final void play() {
        ActivePlayerHolder activePlayerHolder = this.activePlayerHolder;
        MediaProvider activePlayer = activePlayerHolder.activeProvider;
        // Only a different provider is moved to a placeholder surface, so a second play on the
        // same controller keeps its surface.
        if (activePlayer != null && activePlayer != this) {
            activePlayer.attachPlaceholderSurface();
        }
        activePlayerHolder.claim(this);
        app.player4.ExoPlaybackController playbackController = (app.player4.ExoPlaybackController) this.playerEvents;
        PlayerViewController playerViewController = (PlayerViewController) playbackController.playerViewController;

        // Marks the play request on the view controller and shows the surface view if one exists.
        playerViewController.playRequested = true;
        View view = playerViewController.surfaceView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        boolean shouldPlay = true;

        // The first play after an autostarting load reports the play request and clears autoStart.
        // After that, timeline and buffering updates reach the web layer instead of being
        // suppressed.
        if (isAutoStartPending()) {
            ((AnalyticsTracker) analytics).onPlayRequested();
            synchronized (this) {
                autoStart = false;
            }
        }
        // Resends the seek range cached by onTimelineChanged, since it was withheld while
        // autostart was pending. Ads skip this.
        if (seekRange != null && !isAd) {
            webEvents.sendSeekRange(providerId, seekRange.start, seekRange.end);
            eventChannel.publish(SeekRangeEventType.SEEK_RANGE, new SeekRangeEvent(session, seekRange));
        }
        // While suspended by onRefresh, the ad session tracker decides whether playback may start.
        // When it refuses, the call is queued for onReset.
        if (isSuspended) {
            shouldPlay = ((AdSessionTracker) session.adSessionTracker).isPlaybackAllowed();
        }
        // The pending seek is flushed in both branches. An existing player only toggles
        // playWhenReady, while a missing one triggers a fresh release and load at startPosition.
        if (player != null) {
            playbackController.flushPendingSeek();
            ((PlayerSession) player).setPlayWhenReady(shouldPlay);
        } else {
            playbackController.flushPendingSeek();
            releasePlayer(false);
            startLoading(shouldPlay);
        }
        // Only the latest of these deferred calls runs when onReset fires.
        if (!shouldPlay) {
            pendingActions.add(this::play);
        }
    }

    @Override
    public final void pause() {
        // Does nothing without a player. Otherwise it stops playback and reports PAUSED at once,
        // without waiting for a state callback.
        if (player == null) {
        } else {
            ((PlayerSession) player).setPlayWhenReady(false);
            webEvents.setState(providerId, PlaybackStatus.PAUSED);
        }
    }

    @Override
    public final void stop() {
        // After stop, the next load passes a start position of 0 instead of the earlier value.
        releasePlayer(true);
        startPosition = 0;
    }

    @Override
    public final void attachPlaceholderSurface() {
        app.player4.ExoPlaybackController manager = (app.player4.ExoPlaybackController) playerEvents;
        // Skipped entirely when the manager's static placeholderDisabled flag is set.
        if (!app.player4.ExoPlaybackController.placeholderDisabled) {
            PlayerViewController surfaceController = (PlayerViewController) manager.playerViewController;
            PlayerInstance current = (PlayerSession) surfaceController.session;
            // Acts only when the view controller holds a session.
            if (current != null) {
                surfaceController.usingPlaceholder = true;
                // The selected video track index is saved before the session is switched to an
                // off-screen placeholder surface, so the track can be restored when this provider
                // regains the view. newInstanceV17 is called with the secure flag false.
                surfaceController.savedVideoTrack = ((PlayerSession) current).getSelectedTrack(0);
                PlaceholderSurface surface = PlaceholderSurface.newInstanceV17(surfaceController.context, false);
                ((PlayerSession) surfaceController.session).setSurface(surface);
                surfaceController.refresh();
            }
        }
    }

    @Override
    public final PlaybackEngine getPlaybackEngine() {
        return playerEvents;
    }

    @Override
    public final void volume(float level) {
        // Ignored without a player, so the stored volume is not updated either.
        if (player == null) return;
        this.volume = level;
        // While muted the new level is only stored, and mute(false) applies it later. The 'volume'
        // event is sent in both cases.
        if (!isMuted) {
            ((PlayerSession) player).exoPlayer.setVolume(level);
        }
        ((WebEventDispatcher) webEvents.dispatcher).triggerEvent("'volume'", "'" + providerId + "'", String.valueOf(level));
    }

    @Override
    public final void mute(boolean value) {
        if (player == null) return;
        // Example: at volume 0.6, mute(true) saves 0.6 and sets 0. A second mute(true) keeps 0.6
        // because wasMuted is true, and mute(false) restores 0.6.
        boolean wasMuted = this.isMuted;
        this.isMuted = value;
        // On first muting, the current volume is saved before it drops to 0, so unmuting restores it.
        if (value) {
            if (!wasMuted) {
                volume = ((PlayerSession) player).exoPlayer.getVolume();
            }
            ((PlayerSession) player).exoPlayer.setVolume(0.0f);
        } else {
            ((PlayerSession) player).exoPlayer.setVolume(volume);
        }
    }

    @Override
    public final void seek(float position) {
        // The flag is set even when the seek is ignored below. The next READY state then sends
        // 'seeked' through notifySeekComplete.
        isSeeking = true;

        // Converts seconds to clamped milliseconds. For a 60000 ms on-demand item, seek(75) gives
        // 60000 and seek(-10) gives 50000.
        long seekTo = toClampedPosition(position);
        // The stored seek position is divided by 1000 as a long before clamping. A target equal to
        // it counts as "no move", which on a DVR stream means a jump back to the live edge.
        long currentPosition = toClampedPosition(this.seekPosition / 1000);

        if (player != null && seekTo < Long.MAX_VALUE) {
            // On a DVR stream, seeking to the current clamped position with allowSeekToLive set
            // goes to the player's default position. seekPosition becomes duration, so getPosition
            // reports 0, the live edge.
            if (isDvrLive && seekTo == currentPosition && allowSeekToLive) {
                seekPosition = duration;
                ((WebEventDispatcher) webEvents.dispatcher).triggerEvent("'seeking'", "'" + providerId + "'");
                ((PlayerSession) player).exoPlayer.seekToDefaultPosition();
            } else {
                ((WebEventDispatcher) webEvents.dispatcher).triggerEvent("'seeking'", "'" + providerId + "'");
                // The absolute value is taken because the clamping can produce negative times.
                seekTo = Math.abs(seekTo);
                ((PlayerSession) player).exoPlayer.seekTo(seekTo);
                seekPosition = seekTo;
            }
        }
    }

    /**
     * Fires 'seeked' at most once per seek, with the position in seconds. Both READY and ENDED
     * call it.
     */
    public final void notifySeekComplete() {
        if (isSeeking) {
            isSeeking = false;
            double position = getPosition() / 1e3;
            ((WebEventDispatcher) webEvents.dispatcher).triggerEvent("'seeked'", "'" + providerId + "'", String.valueOf(position));
        }
    }

    public final void startLoading(boolean shouldPlay) {
        webEvents.setState(providerId, PlaybackStatus.LOADING);
        app.player4.ExoPlaybackController manager = (app.player4.ExoPlaybackController) playerEvents;
        // Adds this controller to the manager's attach list. releasePlayer removes it again.
        manager.attachListeners.add(this);
        // The pending-autostart flag goes to the manager with the start position, rate and caption
        // tracks.
        manager.startPlayback(mediaUrl, shouldPlay, startPosition, true, sourceType, playlistItem, playbackRate, captionTracks, isAutoStartPending());
    }

    public final void releasePlayer(boolean keepPlaying) {
        // Clears the live and DVR flags, the duration and the seek marker. The next timeline then
        // sets them again from scratch.
        isDvrLive = false;
        isLive = false;
        duration = 0;
        seekPosition = -25000;
        app.player4.ExoPlaybackController manager = (app.player4.ExoPlaybackController) playerEvents;
        // Releases the manager first, then removes every registration that attachPlayer made on
        // the session's PlayerBinding, including the timeline tracker and the ExoEventListener.
        manager.release(keepPlaying);
        manager.attachListeners.remove(this);
        if (player != null) {
            PlayerBinding registry = (PlayerBinding) ((PlayerSession) player).listeners;
            registry.videoListeners.remove(this);
            registry.stateListeners.remove(this);
            registry.cueListeners.remove(this);
            registry.stateListeners.remove(this.eventListener);
            registry.timelineListeners.remove(this);
            registry.timelineListeners.remove(messageQueue);
            registry.eventListener = null;
            player = null;
        }
        // Null forces onVideoSizeChanged to rebuild the audio track list for the next player.
        audioGroupId = null;
    }

    @Override
    public final void destroy() {
        releasePlayer(true);
        TimeUpdater timeUpdater = progressTimer;
        // Stops the progress timer's pending tick, which releasePlayer alone leaves scheduled.
        timeUpdater.handler.removeCallbacks(timeUpdater.tickTask);
    }

    /** The lifecycle's ON_DESTROY. */
    @Override
    public final void onAction() {
        destroy();
    }

    @Override
    public final void onRefresh() {
        // Suspends playback requests and hides buffering until playback resumes. The next READY
        // with playWhenReady sets canBuffer back to true.
        canBuffer = false;
        isSuspended = true;
    }

    @Override
    public final void onReset() {
        isSuspended = false;
        // One entry, fetched with ListHelper.getFromEnd(1, …), is posted to the handler, and the
        // whole list is cleared. Several deferred plays therefore collapse into one run.
        if (!pendingActions.isEmpty()) {
            Runnable runnable = (Runnable) ListHelper.getFromEnd(1, pendingActions);
            handler.post(runnable);
            pendingActions.clear();
        }
    }

    @Override
    public final synchronized long getTimeOffset() {
        // Values by case: non-DVR live gives -1000, DVR gives minus the duration, and on-demand
        // gives the duration. For example, a 300000 ms DVR window gives -300000, and a 90000 ms
        // item gives 90000.
        if (player != null) {
            if (isLive && !isDvrLive) {
                return -1000;
            } else if (isDvrLive) {
                return ((PlayerSession) player).getDuration() * -1L;
            } else {
                return ((PlayerSession) player).getDuration();
            }
        }
        return 0;
    }

    @Override
    public final synchronized long getPosition() {
        if (player == null) {
            return 0;
        }
        // On-demand items use the player's position, while live items use seekPosition. For DVR
        // with seekPosition 270000 and duration 300000, the result is -300000 + 270000 = -30000,
        // that is 30 s behind live, and seekPosition equal to duration gives 0.
        double position = (!isDvrLive && !isLive) ? ((PlayerSession) player).exoPlayer.getCurrentPosition() : seekPosition;
        return (long) ((isDvrLive && seekPosition > 0) ? getTimeOffset() + position : position);
    }

    @Override
    public final int getBufferPercentage() {
        if (player != null) {
            return ((PlayerSession) player).exoPlayer.getBufferedPercentage();
        }
        return 0;
    }

    public final long toClampedPosition(float timeSec) {
        // Seconds become milliseconds. The offset from getTimeOffset sets the bound for on-demand
        // items.
        long time = (long) (timeSec * 1000);
        long timeOffset = getTimeOffset();
        // On DVR a negative time counts back from the live edge. With a 300000 ms window, -30 s
        // gives 300000 - 30000 = 270000, and positive times pass unchanged.
        if (isDvrLive) {
            if (time < 0) {
                time = Math.abs(timeOffset) + time;
            }
        } else {
            // For non-DVR media, negative times count from the end and positive times are capped
            // at the offset. With a 60000 ms item, -10 s gives 50000 and 75 s gives 60000.
            if (time < 0) {
                time = timeOffset + time;
            } else {
                time = Math.min(time, timeOffset);
            }
        }
        return time;
    }

    @Override
    public final synchronized long getPlayerPosition() {
        // The raw player position, with none of the live adjustments that getPosition applies.
        return player != null ? ((PlayerSession) player).exoPlayer.getCurrentPosition() : 0;
    }

    @Override
    public final void handleError(Exception e) {
        e.printStackTrace();
        // The first three decoder failures reload the item instead of reporting an error. A
        // failure counts when it is a renderer error whose cause chain holds a
        // DecoderInitializationException with secureDecoderRequired, or an unexpected error whose
        // chain holds a MediaCodec.CodecException.
        boolean retriable = false;
        if (retryCount < 3) {
            if (e instanceof ExoPlaybackException && ((ExoPlaybackException) e).type == ExoPlaybackException.TYPE_RENDERER) {
                Throwable cause = ((ExoPlaybackException) e).getRendererException();
                while (cause != null) {
                    if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                        retriable = ((MediaCodecRenderer.DecoderInitializationException) cause).secureDecoderRequired;
                        break;
                    }
                    cause = cause.getCause();
                }
            }
            if (retriable || (e instanceof ExoPlaybackException && ((ExoPlaybackException) e).type == ExoPlaybackException.TYPE_UNEXPECTED && hasMediaCodecException(((ExoPlaybackException) e).getUnexpectedException()))) {
                retryCount++;
                // Restarts from playerOptions.position, in seconds, converted to milliseconds, and
                // prepares without playing. The return skips error reporting, and retryCount drops
                // back to 0 once playback is READY.
                double position = playerOptions.position;
                releasePlayer(true);
                startPosition = (long) (position * 1000);
                startLoading(false);
                return;
            }
        }
        boolean forceQualityChanged = false;
        // Falling behind the live window triggers a reload that starts playing again. This path
        // has no retry limit and reports nothing.
        if (e instanceof ExoPlaybackException && ((ExoPlaybackException) e).type == ExoPlaybackException.TYPE_SOURCE && hasBehindLiveWindowException(((ExoPlaybackException) e).getSourceException())) {
            forceQualityChanged = true;
        }
        if (forceQualityChanged) {
            PlayerSession playerSession = (PlayerSession) player;
            // The session's own surface is set back on the player before the release and reload.
            playerSession.exoPlayer.setVideoSurface(playerSession.surface);
            releasePlayer(true);
            startLoading(true);
            return;
        }
        // The fallback is code 270100 with technicalError, used when the underlying exception
        // class has no entry in the map.
        ErrorCause errorCause = ErrorCause.technicalError;
        HashMap codes = ExceptionCodeMap.exceptionCodes;
        errors.ErrorDetail errorDetail = new errors.ErrorDetail(270100, errorCause);
        Throwable exception = e;
        // Unwraps ExoPlaybackException layers down to the first cause that is not one. The lookup
        // then uses that underlying class.
        while (exception.getCause() != null && exception instanceof ExoPlaybackException) {
            exception = exception.getCause();
        }
        // The lookup matches the exact class, so a subclass missing from ExceptionCodeMap keeps
        // the fallback code.
        ExceptionCode type = (ExceptionCode) ExceptionCodeMap.exceptionCodes.get(exception.getClass());
        if (type != null) {
            switch (type) {
                case HttpDataSourceException: {
                    errorDetail = new errors.ErrorDetail(271000, ErrorCause.technicalError);
                    break;
                }
                case HttpInvalidResponseCodeException: {
                    // The HTTP status is added to 271000. For example, a 404 response gives
                    // 271404.
                    errorDetail = new errors.ErrorDetail(271000 + ((HttpDataSource.InvalidResponseCodeException) exception).responseCode, ErrorCause.technicalError);
                    break;
                }
                case ClearTextNotPermitted: {
                    errorDetail = new errors.ErrorDetail(271010, ErrorCause.technicalError);
                    break;
                }
                case InvalidContentTypeException: {
                    errorDetail = new errors.ErrorDetail(271020, ErrorCause.technicalError);
                    break;
                }
                case AssetDataSourceException: {
                    errorDetail = new errors.ErrorDetail(271710, ErrorCause.technicalError);
                    break;
                }
                case ContentDataSourceException: {
                    errorDetail = new errors.ErrorDetail(271720, ErrorCause.technicalError);
                    break;
                }
                case FileDataSourceException: {
                    errorDetail = new errors.ErrorDetail(271730, ErrorCause.technicalError);
                    break;
                }
                case RawResourceDataSourceException: {
                    errorDetail = new errors.ErrorDetail(271740, ErrorCause.technicalError);
                    break;
                }
                case DecoderInitializationException: {
                    // A missing codecInfo is reported as cantPlayVideo 272002. Otherwise the code
                    // is 272001 with technicalError.
                    if (((MediaCodecRenderer.DecoderInitializationException) exception).codecInfo == null) {
                        errorDetail = new errors.ErrorDetail(272002, ErrorCause.cantPlayVideo);
                        break;
                    }
                    errorDetail = new errors.ErrorDetail(272001, ErrorCause.technicalError);
                    break;
                }
                case DecoderQueryException: {
                    errorDetail = new errors.ErrorDetail(272003, ErrorCause.technicalError);
                    break;
                }
                case AudioDecoderException: {
                    errorDetail = new errors.ErrorDetail(274100, ErrorCause.technicalError);
                    break;
                }
                case DrmCryptoException: {
                    errorDetail = new errors.ErrorDetail(276005, ErrorCause.protectedContent);
                    break;
                }
                case DrmMissingSchemeDataException: {
                    errorDetail = new errors.ErrorDetail(276001, ErrorCause.protectedContent);
                    break;
                }
                case DrmSessionException: {
                    errorDetail = new errors.ErrorDetail(276002, ErrorCause.protectedContent);
                    break;
                }
                case DrmKeysExpiredException: {
                    errorDetail = new errors.ErrorDetail(276003, ErrorCause.protectedContent);
                    break;
                }
                case UnsupportedDrmException: {
                    errorDetail = new errors.ErrorDetail(276004, ErrorCause.protectedContent);
                    break;
                }
                case AudioProcessorUnhandledFormatException: {
                    errorDetail = new errors.ErrorDetail(274101, ErrorCause.technicalError);
                    break;
                }
                case AudioSinkConfigurationException: {
                    errorDetail = new errors.ErrorDetail(274102, ErrorCause.technicalError);
                    break;
                }
                case AudioSinkInitializationException: {
                    errorDetail = new errors.ErrorDetail(274103, ErrorCause.technicalError);
                    break;
                }
                case AudioSinkWriteException: {
                    errorDetail = new errors.ErrorDetail(274104, ErrorCause.technicalError);
                    break;
                }
                case InvalidAudioTrackTimestampException: {
                    errorDetail = new errors.ErrorDetail(274105, ErrorCause.technicalError);
                    break;
                }
                case IllegalSeekPositionException: {
                    errorDetail = new errors.ErrorDetail(270101, ErrorCause.technicalError);
                    break;
                }
                case IllegalArgumentException: {
                    errorDetail = new errors.ErrorDetail(270000, ErrorCause.technicalError);
                    break;
                }
                case IOException: {
                    errorDetail = new errors.ErrorDetail(270001, ErrorCause.technicalError);
                    break;
                }
                case ExoPlaybackException: {
                    errorDetail = new errors.ErrorDetail(270100, ErrorCause.technicalError);
                    break;
                }
                case SsMissingFieldException: {
                    errorDetail = new errors.ErrorDetail(274300, ErrorCause.technicalError);
                    break;
                }
                case SubtitleDecoderException: {
                    errorDetail = new errors.ErrorDetail(373100, ErrorCause.technicalError);
                    break;
                }
                case HlsSampleQueueMappingException: {
                    errorDetail = new errors.ErrorDetail(274200, ErrorCause.technicalError);
                    break;
                }
                case HlsPlaylistResetException: {
                    errorDetail = new errors.ErrorDetail(274201, ErrorCause.technicalError);
                    break;
                }
                case HlsPlaylistStuckException: {
                    errorDetail = new errors.ErrorDetail(274202, ErrorCause.liveStreamDown);
                    break;
                }
                case DashManifestStaleException: {
                    errorDetail = new errors.ErrorDetail(274600, ErrorCause.liveStreamDown);
                    break;
                }
                case BehindLiveWindowException: {
                    errorDetail = new errors.ErrorDetail(274000, ErrorCause.badConnection);
                    break;
                }
                case UnrecognizedInputFormatException: {
                    errorDetail = new errors.ErrorDetail(274002, ErrorCause.cantPlayVideo);
                    break;
                }
                case ParserException: {
                    errorDetail = new errors.ErrorDetail(270102, ErrorCause.technicalError);
                    break;
                }
                default:
                    break;
            }
        }
        String id = providerId;
        ErrorRegistry registry = errorLog.registry;
        ((HashMap) registry.errors).put(registry.nextId, e);
        int errorId = registry.nextId++;
        // String arguments are wrapped in single quotes, while the numeric code goes unquoted,
        // matching the other triggerEvent calls.
        String quotedId = "'" + id + "'";
        String quotedCause = StringHelper.concat("'", errorDetail.cause.name(), "'");
        String code = String.valueOf(errorDetail.errorCode);
        String quotedErrorId = StringHelper.concat("'", String.valueOf(errorId), "'");
        ((WebEventDispatcher) webEvents.dispatcher).triggerEvent("'error'", quotedId, quotedCause, code, quotedErrorId);
        AnalyticsTracker tracker = (AnalyticsTracker) analytics;
        // The error is also recorded on the analytics timer group.
        tracker.timers.recordError(e);
    }

    private static boolean hasBehindLiveWindowException(IOException e) {
        Throwable exception = e;
        // Walks the cause chain. A null exception or a chain without a match gives false.
        while (exception != null) {
            if (exception instanceof BehindLiveWindowException) {
                return true;
            }
            exception = exception.getCause();
        }
        return false;
    }

    private static boolean hasMediaCodecException(Exception e) {
        Throwable exception = e;
        // Same cause-chain walk as above, looking for MediaCodec.CodecException.
        while (exception != null) {
            if (exception instanceof MediaCodec.CodecException) {
                return true;
            }
            exception = exception.getCause();
        }
        return false;
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        // Empty timelines are ignored, and only window 0 is read.
        if (timeline.isEmpty()) {
            return;
        }
        Timeline.Window window = new Timeline.Window();
        timeline.getWindow(0, window);

        // Util.usToMs keeps C.TIME_UNSET as is, so windows without a known default position are
        // skipped and every live and duration field stays as it was.
        if (Util.usToMs(window.defaultPositionUs) <= C.TIME_UNSET) {
            return;
        }

        duration = Util.usToMs(window.durationUs);
        // A live window's start is set to its duration, while other windows start at the default
        // position. For example, a 90 s on-demand item with default position 0 gives a seek range
        // of (0, 90) seconds.
        long startTimeMs = window.isLive()
                ? Util.usToMs(window.durationUs) : Util.usToMs(window.defaultPositionUs);
        seekRange = new PlaybackProgress(startTimeMs / 1000L, Util.usToMs(window.durationUs) / 1000L);

        // Withheld while autostart is pending. play sends the cached range later.
        if (!isAutoStartPending()) {
            webEvents.sendSeekRange(providerId, seekRange.start, seekRange.end);
        }
        boolean isLive;
        // HLS counts as live when the media playlist has no end tag, and DASH when the manifest is
        // dynamic. Any other manifest counts as not live.
        if (manifest instanceof HlsManifest) {
            isLive = !((HlsManifest) manifest).mediaPlaylist.hasEndTag;
        } else if (manifest instanceof DashManifest) {
            isLive = ((DashManifest) manifest).dynamic;
        } else {
            isLive = false;
        }
        this.isLive = isLive;
        // A live window longer than 120000 ms enables DVR handling. For example, a 600 s window is
        // DVR, while a 90 s live window is not.
        isDvrLive = isLive && duration > 120000;
        // Only while the marker is unset, seekPosition is taken from seekRange.span times 1000.
        // getPosition then has a live point to report before any seek.
        if (isDvrLive && seekPosition == -25000) {
            seekPosition = seekRange.span * 1000;
        }
        if (!isAd && !isAutoStartPending()) {
            eventChannel.publish(SeekRangeEventType.SEEK_RANGE, new SeekRangeEvent(session, seekRange));
        }
    }

    public final synchronized boolean isAutoStartPending() {
        return this.autoStart;
    }

    @Override
    public final void onRenderedFirstFrame() {

    }

    @Override
    public final void onInteraction(InteractionSource interactionSource) {
        // Supplies the session used by setSource, play and the emitted events. It must arrive
        // before those calls.
        session = (PlayerEventHandler) interactionSource;
    }

    @Override
    public final void onCues(@NonNull List<Cue> cues) {
        // Only each cue's text is kept. The same list goes to both caption buses, and an empty
        // list is still emitted.
        ArrayList<CueItem> cueItems = new ArrayList<>();
        for (Cue cue : cues) {
            cueItems.add(new CueItem(cue.text));
        }
        CaptionEventType eventType = CaptionEventType.CAPTION_TEXT;
        captionEvents.emit(eventType, new CueListEvent(session, cueItems));
        secondaryCaptionEvents.emit(eventType, new CueListEvent(session, cueItems));
    }

    @Override
    public final void onPlaybackParametersChanged(@Nullable PlaybackParameters playbackParameters) {
        synchronized (this) {
            // A null parameter resets the rate to 1.0 on the player without firing an event in
            // this branch.
            if (playbackParameters == null) {
                setPlaybackRate(1.0f);
                return;
            }
            // The stored rate follows what the player reports, not what setPlaybackRate requested.
            playbackRate = playbackParameters.speed;
            ((WebEventDispatcher) webEvents.dispatcher).triggerEvent("'playbackRateChanged'", "'" + providerId + "'", String.valueOf(playbackRate));
        }
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        boolean isPaused = !playWhenReady;
        // The timer logic reads the player's own state instead of the callback argument, and a
        // missing player counts as idle.
        int state = player == null ? Player.STATE_IDLE : ((PlayerSession) player).exoPlayer.getPlaybackState();
        TimeUpdater timeUpdater = progressTimer;
        if (isPaused) {
            // Pausing stops the time-update tick. It restarts only when the player is both set to
            // play and ready.
            timeUpdater.handler.removeCallbacks(timeUpdater.tickTask);
        }
        if (player != null && ((PlayerSession) player).exoPlayer.getPlayWhenReady() && state == Player.STATE_READY) {
            timeUpdater.postTimeUpdate();
        }
        CueTracker cueTracker = stateTracker;
        if (playbackState == Player.STATE_READY) {
            // Any pending seek is reported as finished as soon as the player becomes ready.
            notifySeekComplete();
            PlaybackState source = playerOptions.state;
            // PAUSED is reported only when the shared options already show paused or buffering and
            // playback is not requested.
            if ((source == PlaybackState.PAUSED || source == PlaybackState.BUFFERING) && !playWhenReady) {
                webEvents.setState(providerId, PlaybackStatus.PAUSED);
            }
            String id = providerId;

            if (!isItemLoaded) {
                isItemLoaded = true;
                ((WebEventDispatcher) webEvents.dispatcher).triggerEvent("'itemLoaded'", "'" + id + "'");
            }
            if (playWhenReady) {
                // Successful playback clears the retry budget, starts the cue tracker and flushes
                // every queued cue before clearing the queue.
                retryCount = 0;
                cueTracker.started = true;
                for (cues.Cue captions : (ArrayList<cues.Cue>) cueTracker.pendingCues) {
                    cueTracker.emitCue(captions);
                }
                cueTracker.pendingCues.clear();

                AnalyticsTracker tracker = (AnalyticsTracker) analytics;
                // Runs once per tracker. The recorded value is raw-ttff elapsed minus the
                // ima-ttff-exclusion elapsed plus offset, with a missing stopwatch counting as 0.
                // For example, raw 2300 with exclusion 800 + 100 records 1400 as "ss".
                if (!tracker.firstFrameReported) {
                    TimerGroup timers = tracker.timers;
                    timers.stop("raw-ttff");
                    HashMap group = timers.entries;
                    Stopwatch rawTtff = (Stopwatch) group.get("raw-ttff");
                    Stopwatch imaTtffExclusion = (Stopwatch) group.get("ima-ttff-exclusion");
                    long address = imaTtffExclusion != null
                            ? imaTtffExclusion.elapsed + imaTtffExclusion.offset : 0;
                    Stopwatch stopwatch = new Stopwatch("ss");
                    stopwatch.setElapsed((rawTtff != null ? rawTtff.elapsed : 0) - address);
                    timers.record(stopwatch);

                    tracker.firstFrameReported = true;
                }
                final TrackManager selector = trackSelector;
                selector.player = player;
                // The track and caption setup runs once per TrackManager. attachPlayer creates a
                // new TrackManager, so each new player repeats it.
                if (!selector.initialized) {
                    PlayerSession session = (PlayerSession) selector.player;
                    ArrayList<Format> videoFormats = session.getFormats(0);
                    ArrayList<Format> audioFormats = session.getFormats(1);
                    ArrayList<Format> cCaptionFormats = session.getFormats(2);
                    // With no video or audio formats nothing happens and initialized stays false,
                    // so the next ready-and-playing state tries again.
                    boolean changesAvailable = videoFormats.size() > 0 || audioFormats.size() > 0;
                    if (changesAvailable) {
                        if (videoFormats.size() > 0) {
                            ArrayList<QualityLevel> trackList = new ArrayList<>();
                            // An automatic entry labelled with autoLabel is added only when there
                            // is more than one video format to choose from.
                            if (videoFormats.size() > 1) {
                                QualityLevel.b_2 autoQuality = new QualityLevel.b_2();
                                autoQuality.d = selector.autoLabel;
                                trackList.add(new QualityLevel(autoQuality));
                            }
                            for (int videoFormat = 0; videoFormat < videoFormats.size(); videoFormat++) {
                                Format format = videoFormats.get(videoFormat);

                                // Trick-play formats are left out of the list. The average
                                // bitrate, or the peak bitrate when the average is not positive,
                                // goes to c, the width to f, the height to e, and a keeps the
                                // format's index.
                                if ((format.roleFlags & C.ROLE_FLAG_TRICK_PLAY) == 0) {
                                    int height = format.averageBitrate;
                                    if (height <= 0) {
                                        height = format.peakBitrate;
                                    }
                                    int bitrate = format.width;
                                    int n = format.height;
                                    QualityLevel.b_2 quality = new QualityLevel.b_2();
                                    quality.f = bitrate;
                                    quality.e = n;
                                    quality.c = height;
                                    quality.a = videoFormat;
                                    trackList.add(new QualityLevel(quality));
                                }
                            }
                            // Sorting and then reversing gives the reverse of QualityLevel's
                            // natural order. Each entry is then rebuilt with b set to its position
                            // in that final list.
                            Collections.sort(trackList);
                            Collections.reverse(trackList);
                            selector.qualityLevels.clear();
                            for (int i1 = 0; i1 < trackList.size(); ++i1) {
                                QualityLevel.b_2 quality = new QualityLevel.b_2(trackList.get(i1));
                                quality.b = i1;
                                selector.qualityLevels.add(new QualityLevel(quality));
                            }
                            // The currently selected video track index is stored, and the initial
                            // quality is announced only when that index is 0 or more. That index
                            // points into the unsorted format list.
                            int defaultTrackIndex = ((PlayerSession) selector.player).getSelectedTrack(0);
                            selector.selectedTracks[0] = defaultTrackIndex;
                            selector.webEvents.sendQualityLevels(selector.playerId, QualityLevelJson.toJson(selector.qualityLevels));

                            if (selector.selectedTracks[0] >= 0) {
                                selector.webEvents.sendQualityChanged(selector.playerId, true, selector.toQualityLevel(videoFormats.get(selector.selectedTracks[0])), "initial choice");
                            }
                        } else {
                            // For audio-only media the existing quality list is sent along with an
                            // all-zero level labelled "0" as the initial choice.
                            selector.webEvents.sendQualityLevels(selector.playerId, QualityLevelJson.toJson(selector.qualityLevels));
                            QualityLevel.b_2 instOfQuality = new QualityLevel.b_2();
                            instOfQuality.f = 0;
                            instOfQuality.e = 0;
                            instOfQuality.c = 0;
                            instOfQuality.d = "0";
                            selector.webEvents.sendQualityChanged(selector.playerId, true, new QualityLevel(instOfQuality), "initial choice");
                        }
                        // Audio tracks are set here only when there is no video. With video,
                        // onVideoSizeChanged builds the list filtered by audio group.
                        if (videoFormats.size() == 0) {
                            selector.audioTrackIndex = 0;
                            selector.setAudioTracks(audioFormats);
                        }
                        CaptionsController captionsController = selector.captions;
                        ((PlayerSession) captionsController.player).hasSubtitleTrack = false;
                        String offString = ((Context) captionsController.contextHolder.context).getString(StringIds.jwplayer_off);
                        String unknownString = ((Context) captionsController.contextHolder.context).getString(StringIds.jwplayer_unknown_cc);
                        // A previously chosen label other than "off" takes precedence over default
                        // flags when deciding which track to select.
                        boolean hasPreviouslySelectedCaption = captionsController.selectedLabel != null && !captionsController.selectedLabel.equals(offString);
                        int defaultCount = 0;
                        for (int caption = 0; caption < cCaptionFormats.size(); caption++) {
                            Format format = cCaptionFormats.get(caption);
                            Caption captionTrack = null;
                            if (format != null && format.sampleMimeType != null) {
                                String formatId = format.id;
                                // Side-loaded tracks carry caption JSON after the 10-character
                                // "SIDELOADED" prefix. A track that fails to parse stays null and
                                // is skipped, and a parsed track without d gets the
                                // unknown-caption label.
                                boolean passesRegex = formatId != null && formatId.startsWith("SIDELOADED");
                                if (passesRegex) {
                                    String jSONObject = formatId.substring(10);
                                    try {
                                        captionTrack = com.jwplayer.api.json.CaptionJsonConverter.parseCaption(new JSONObject(jSONObject));
                                        if (captionTrack.d == null) {
                                            Caption.b_2 builder = new Caption.b_2(captionTrack);
                                            builder.c = unknownString;
                                            captionTrack = new Caption(builder);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    String fallbackLabel = BeforePlayEvent.languageLabel(format.language, unknownString);
                                    String string = Locale.getDefault().getDisplayLanguage(Locale.ENGLISH);
                                    String label = format.label != null ? format.label : fallbackLabel;
                                    // For ids with a colon, the second segment replaces the label
                                    // when it contains the label. For example, id "1:English (CC)"
                                    // with label "English" becomes "English (CC)".
                                    if (formatId != null && formatId.contains(":")) {
                                        String label2 = formatId.split(":")[1];
                                        if (label2.contains(label)) {
                                            label = label2;
                                        }
                                    }
                                    // The default flag marks a track primary, but an auto-select
                                    // flag overrides this with whether the device's display
                                    // language, named in English, equals the track's fallback
                                    // language label.
                                    boolean isPrimary = (format.selectionFlags & C.SELECTION_FLAG_DEFAULT) != 0;
                                    boolean isLanguageDefault = string.equals(fallbackLabel);
                                    if ((format.selectionFlags & C.SELECTION_FLAG_AUTOSELECT) != 0) {
                                        isPrimary = isLanguageDefault;
                                    }
                                    Caption.b_2 builder = new Caption.b_2();
                                    builder.d = isPrimary;
                                    builder.b = CaptionKind.CAPTIONS;
                                    builder.a = formatId;
                                    builder.c = label;
                                    captionTrack = new Caption(builder);
                                }
                            }
                            // Tracks equal to one already listed are skipped, so repeated READY
                            // runs on the same controller add no duplicates.
                            if (captionTrack != null && !captionsController.tracks.contains(captionTrack)) {
                                Boolean isDefault = false;
                                if (captionTrack.f != null) {
                                    isDefault = captionTrack.f;
                                }
                                // A track counts as selected when the controller's selectedLabel
                                // equals the track's d.
                                boolean selected = captionsController.selectedLabel.equals(captionTrack.d);
                                if (format != null) {
                                    String mimeType = format.sampleMimeType;
                                    if (mimeType != null && !mimeType.equals("application/cea-608")) {
                                        mimeType.equals("application/cea-708");
                                    }
                                }
                                if (isDefault) {
                                    defaultCount++;
                                }
                                // An "off" entry is inserted before the first real track, so real
                                // tracks start at index 1. For example, two caption formats give
                                // [off, A, B] and trackIndexMap {1→0, 2→1}.
                                if (captionsController.tracks.isEmpty()) {
                                    Caption.b_2 builder = new Caption.b_2();
                                    builder.a = "off";
                                    builder.b = CaptionKind.CAPTIONS;
                                    builder.c = offString;
                                    builder.d = Boolean.FALSE;
                                    captionsController.tracks.add(new Caption(builder));
                                }
                                captionsController.tracks.add(captionTrack);
                                int track = captionsController.tracks.size() - 1;
                                captionsController.trackIndexMap.put(track, Integer.valueOf(caption));
                                // The previous label wins when one exists. Otherwise a track whose
                                // f is true is chosen, and a later match overrides an earlier one.
                                if (hasPreviouslySelectedCaption && selected
                                        || !hasPreviouslySelectedCaption && isDefault) {
                                    captionsController.selectedIndex = track;
                                    captionsController.selectedTrack = caption;
                                }
                            }
                        }
                        com.longtailvideo.jwplayer.f.c.a_2 javascriptBridge = captionsController.jsBridge;
                        // jsBridge.a receives the selected index only when at least one default
                        // track was seen. More than one default also logs warning 386603.
                        if (defaultCount > 0) {
                            javascriptBridge.a(captionsController.selectedIndex);
                        }
                        if (defaultCount > 1) {
                            captionsController.warnings.warn("More than 1 default caption track was specified. Only 1 or 0 default caption tracks may be specified to avoid this ambiguity.", 386603);
                        }
                        // The captions list goes to the page only when there is at least one real
                        // track besides "off".
                        if (captionsController.tracks.size() > 1) {
                            int selectedCaption = captionsController.selectedIndex;
                            JSONObject jSONObject = new JSONObject();
                            try {
                                jSONObject.put("tracks", com.jwplayer.api.json.CaptionJsonConverter.toJsonArray(captionsController.tracks));
                                jSONObject.put("track", selectedCaption);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            String str = "playerInstance.".concat("trigger('captionsList', " + jSONObject.toString() + ");");
                            Plugin[] callbacks = new Plugin[0];
                            javascriptBridge.a.a(str, true, true, callbacks);
                        }
                        int selectedSubtitles = captionsController.selectedTrack;
                        PlayerSession session2 = (PlayerSession) captionsController.player;
                        // Applies the chosen subtitle format index on the session, and
                        // hasSubtitleTrack is set when that index is not -1.
                        session2.selectTrack(2, selectedSubtitles);
                        if (captionsController.selectedTrack != -1) {
                            session2.hasSubtitleTrack = true;
                        }
                        selector.initialized = true;
                    }
                }
                webEvents.setState(providerId, PlaybackStatus.PLAYING);
            }
            // Playing turns buffering reports back on. A READY without play leaves canBuffer as it
            // was.
            this.canBuffer = playWhenReady || canBuffer;

        } else if (playbackState == Player.STATE_BUFFERING && canBuffer && !isAutoStartPending()) {
            webEvents.setState(providerId, PlaybackStatus.BUFFERING);
        } else if (playbackState == Player.STATE_ENDED) {
            // Ending completes any pending seek, reports COMPLETE, resets the cue tracker and
            // stops the time-update tick.
            notifySeekComplete();
            webEvents.setState(providerId, PlaybackStatus.COMPLETE);
            cueTracker.reset();
            timeUpdater.handler.removeCallbacks(timeUpdater.tickTask);
        }
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        if (!(player instanceof PlayerSession)) return;
        PlayerSession player = (PlayerSession) this.player;
        ArrayList<Format> videoFormats = player.getFormats(0);
        int selectedVideoTrack = player.selectedVideoTrack;
        String audioGroupId = "";
        Format videoFormat = player.exoPlayer.getVideoFormat();
        // Takes the audio group of the first HLS variant that names one in the playing video
        // format's metadata. An empty string means no group was found.
        if (videoFormat != null && videoFormat.metadata != null && videoFormat.metadata.length() > 0) {
            search:
            for (int e = 0; e < videoFormat.metadata.length(); e++) {
                Metadata.Entry entry = videoFormat.metadata.get(e);
                if (entry instanceof HlsTrackMetadataEntry) {
                    HlsTrackMetadataEntry metadata = (HlsTrackMetadataEntry) entry;
                    for (HlsTrackMetadataEntry.VariantInfo variantInfo : metadata.variantInfos) {
                        if (variantInfo.audioGroupId != null) {
                            audioGroupId = variantInfo.audioGroupId;
                            break search;
                        }
                    }
                }
            }
        }
        // An unchanged group leaves the audio list alone. Because releasePlayer and setSource set
        // the field to null, the first call after them always rebuilds it.
        if (audioGroupId.equals(this.audioGroupId)) {
        } else {
            this.audioGroupId = audioGroupId;
            TrackManager trackSelector = this.trackSelector;
            ArrayList<Format> audioTracks = ((PlayerSession) trackSelector.player).getFormats(1);
            trackSelector.audioTrackIndex = 0;
            // With no group, every audio format is offered.
            if (audioGroupId.isEmpty() && audioTracks.size() > 0) {
                trackSelector.setAudioTracks(audioTracks);
            } else {
                ArrayList<Format> matchingAudioFormats = new ArrayList<>();
                for (Format audioFormat : audioTracks) {
                    // Formats without metadata are always kept
                    boolean isDefaultTrack = audioFormat.metadata == null;
                    if (audioFormat.metadata != null && audioFormat.metadata.length() > 0) {
                        for (int j = 0; j < audioFormat.metadata.length(); j++) {
                            Metadata.Entry entry = audioFormat.metadata.get(j);
                            if (entry instanceof HlsTrackMetadataEntry) {
                                String currentEntry = ((HlsTrackMetadataEntry) entry).groupId;
                                if (currentEntry != null && currentEntry.equals(audioGroupId)) {
                                    matchingAudioFormats.add(audioFormat);
                                }
                            }
                        }
                    }
                    if (isDefaultTrack) {
                        matchingAudioFormats.add(audioFormat);
                    }
                }
                trackSelector.setAudioTracks(matchingAudioFormats);
            }
        }
        // Looks for the first video format whose size and bitrate (average, or peak when not
        // positive) match the playing format. If that format is not already the selected track, it
        // becomes selected and an AUTO quality change is sent. A match that is already selected
        // does not stop the loop.
        for (int i = 0; i < videoFormats.size(); ++i) {
            Format format = videoFormats.get(i);
            boolean shouldShift = selectedVideoTrack != i;
            if (videoFormat != null && format.height == videoFormat.height && format.width == videoFormat.width) {
                int selectedHeight = format.averageBitrate;
                if (selectedHeight <= 0) {
                    selectedHeight = format.peakBitrate;
                }
                int newHeight = videoFormat.averageBitrate;
                if (newHeight <= 0) {
                    newHeight = videoFormat.peakBitrate;
                }
                if (selectedHeight == newHeight && shouldShift) {
                    player.selectedVideoTrack = i;
                    QualityLevel activeQualityLevel = trackSelector.toQualityLevel(videoFormat);
                    if (activeQualityLevel != null) {
                        TrackManager trackSelector2 = this.trackSelector;
                        trackSelector2.webEvents.sendQualityChanged(trackSelector2.playerId, true, activeQualityLevel, QualityChangedEvent.Reason.AUTO.name());
                    }
                    return;
                }
            }
        }
    }

    @Override
    public final void setCurrentQuality(int current) {
        TrackManager trackSelector = this.trackSelector;
        // Track type 0 is video, matching the index used for video formats elsewhere. This call,
        // like setCurrentAudioTrack, needs attachPlayer to have created trackSelector first.
        trackSelector.setTrack(0, current);
    }

    @Override
    public final void setCurrentAudioTrack(int currentAudioTrack) {
        TrackManager trackSelector = this.trackSelector;
        trackSelector.setTrack(1, currentAudioTrack);
    }

    @Override
    public final void setSubtitlesTrack(int trackIndex) {
        TrackManager trackSelector = this.trackSelector;
        // Subtitle changes are ignored until attachPlayer has created the track manager.
        if (trackSelector != null) {
            trackSelector.setTrack(2, trackIndex);
        }
    }

    @Override
    public final void setPlaybackRate(final float rate) {
        // Ignored without a player. The playbackRate field changes only when
        // onPlaybackParametersChanged reports the new rate.
        if (player != null) {
            PlayerSession session = (PlayerSession) player;
            PlaybackParameters params = new PlaybackParameters(rate);
            session.exoPlayer.setPlaybackParameters(params);
        }
    }

    @Override
    public final void attachPlayer(PlayerInstance player1) {
        player = player1;
        if (player instanceof PlayerSession) {
            PlayerSession session = (PlayerSession) player;
            // Player messages scheduled for the previous player are cancelled and dropped before
            // the tracker is pointed at the new session.
            PlaylistTimeTracker playlistTimeTracker = messageQueue;
            ArrayList<PlayerMessage> messageQueue = playlistTimeTracker.pendingMessages;
            for (PlayerMessage message : messageQueue) {
                message.cancel();
            }
            messageQueue.clear();
            playlistTimeTracker.segmentCache = session;
        }
        // Each attach builds a new event listener bound to the current providerId, session and cue
        // tracker. releasePlayer removes it by reference.
        ExoEventListener listener = eventListener = new ExoEventListener(
                player,
                webEvents,
                eventSender,
                trackingSink,
                providerId,
                session,
                stateTracker
        );
        // These registrations mirror the removals in releasePlayer. Changing one side without the
        // other leaves stale listeners on the session.
        PlayerBinding registry = (PlayerBinding) ((PlayerSession) player).listeners;
        registry.stateListeners.add(this);
        registry.timelineListeners.add(this);
        registry.timelineListeners.add(messageQueue);
        registry.cueListeners.add(this);
        registry.eventListener = listener;
        registry.stateListeners.add(listener);
        registry.videoListeners.add(this);
        // The label of the previous controller's selected caption is carried over, falling back to
        // "off". The new CaptionsController can then select the same track by label on the next
        // READY.
        String offLabel = ((Context) contextHolder.context).getString(StringIds.jwplayer_off);
        String captionLabel = offLabel;
        if (this.captionsController != null) {
            ArrayList tracks = this.captionsController.tracks;
            int selectedIndex = this.captionsController.selectedIndex;
            if (selectedIndex >= 0 && selectedIndex < tracks.size()) {
                String selectedLabel = ((Caption) tracks.get(selectedIndex)).d;
                if (selectedLabel != null) {
                    captionLabel = selectedLabel;
                }
            }
        }
        CaptionsController captionsController = this.captionsController;
        // When the previous selection was a real track, index above 0, jsBridge.a is called with 0
        // before the controller is replaced.
        if (captionsController != null && captionsController.selectedIndex > 0) {
            captionsController.jsBridge.a(0);
        }
        com.longtailvideo.jwplayer.f.c.a_2 jsBridge = javascriptBridge;
        ContextHolder holder = contextHolder;
        ErrorLog log = errorLog;
        this.captionsController = new CaptionsController(holder, player, log, jsBridge, captionLabel);
        // The new TrackManager starts uninitialised, so the next ready-and-playing state rebuilds
        // quality levels and captions for this player.
        trackSelector = new TrackManager(player, webEvents, providerId, this.captionsController, contextHolder, handler);
        if (bridge != null) {
            bridge.trackManager = trackSelector;
        }
        // Applies the configured mute state to the new player. mute(false) restores the stored
        // volume, and 'startTimers' is then sent to the page.
        mute(playerOptions.muted);
        ((WebEventDispatcher) webEvents.dispatcher).triggerEvent("'startTimers'", "'" + providerId + "'");
    }

    /**
     * Marker type for the injected analytics source. Call sites cast it to AnalyticsTracker.
     */
    public interface AnalyticsSource {
    }

}
