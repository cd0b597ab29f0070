/*
 * Builds and owns a single Media3 ExoPlayer session at a time and drives the subtitle view that
 * sits over it. startPlayback picks one of two paths: a completed offline download played through
 * a read-only cache, or a streaming source built for the inferred or given format and merged with
 * any sideloaded caption files. It then publishes the session to the view controller, counts down
 * that controller's latch and notifies the session listeners. The shared state is the
 * playerSession, mediaUrl, paused and destroyed fields. release clears the session, so a new
 * startPlayback can build one, and once destroyed is set no further session is built. Event
 * callbacks restyle, pad or clear the subtitles, switch the shutter, resize the video, and rebuild
 * the player when audio capabilities change.
 */
package app.player4;

import callbacks.PlayerOutputListener;
import callbacks.PlayerStateListener;
import callbacks.SessionCreatedListener;
import captions.CaptionKind;
import config.ExoPlayerSettings;
import player.interaction.MediaSource2;
import cues.CueTask;
import ads.AdsConfig;
import downloadconfig.DownloadComponent;
import downloadconfig.DownloadConstants;
import downloadconfig.DownloadsHolder;
import downloadhelper.DownloadHelperFactory;
import downloadnotify.DownloadNotifier;
import downloadtracking.OfflineDownloads;
import buses.AdEventBus;
import buses.ControlsEventBus;
import buses.ResizeEventBus;
import events.AdEventType;
import events.ControlsEventType;
import events.ResizeEventType;
import init.Initializer;
import layout.ExactFitTask;
import app.callbacks.ActionListener;
import app.callbacks.LifecycleEvent;
import app.callbacks.RefreshListener;
import app.callbacks.ResetListener;
import logging.EventLogger;
import app.download.DownloadTracker;
import app.download.MediaCache;
import mediaitems.MediaFactories;
import mediaitems.SubtitleConfigs;
import menu.MenuOpenEvent;
import events.CaptionsListEvent;
import player.events.SourceEvent;
import events.TimeEvent;
import app.events.GroupListener;
import app.events.ProgressListener;
import app.events.TimeoutListener;
import res.Dimens;
import res.Ids;
import app.player3.PlayerState;
import app.di.StringIds;
import surface.SurfaceLayout;
import viewcontroller.BasePlayerViewController;
import viewcontroller.FillAspectTask;
import viewcontroller.FitAspectTask;
import viewcontroller.PlayerViewController;
import app.player.PlayerView2;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.accessibility.CaptioningManager;
import android.view.accessibility.CaptioningManager.CaptionStyle;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Util;
import androidx.media3.database.DatabaseProvider;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.dash.DefaultDashChunkSource;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.media3.exoplayer.smoothstreaming.DefaultSsChunkSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MergingMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.text.DefaultSubtitleParserFactory;
import androidx.media3.extractor.text.SubtitleExtractor;
import androidx.media3.ui.CaptionStyleCompat;
import androidx.media3.ui.SubtitleView;

import com.google.common.collect.ImmutableList;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.drm.MediaDrmCallback;
import com.jwplayer.pub.api.media.playlists.MediaSource;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implements the listener interfaces for the buses, the lifecycle dispatcher, the player binding
 * and the audio receiver, so one instance is registered with all of them. Its callbacks therefore
 * share this object's fields with startPlayback and release.
 */
public final class ExoPlaybackController implements AudioCapabilitiesReceiver.Listener, ActionListener, RefreshListener, ResetListener, GroupListener, TimeoutListener, ProgressListener, PlayerStateListener, PlayerOutputListener, SessionListener, exoplayer.PlaybackEngine {

    /**
     * Process-wide cookie store shared by every instance. The constructor installs it as the JVM
     * default CookieHandler, so HTTP stacks that consult CookieHandler.getDefault() keep cookies
     * between requests.
     */
    public static final CookieManager cookieManager = new CookieManager();

    static {
        // ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the server that sent
        // them, and rejects cookies set for other hosts.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Holds the listeners told about a new session. startPlayback casts each element to
     * SessionCreatedListener, so anything else added here fails with ClassCastException when a
     * session is created. The copy-on-write set lets listeners be added while a notification loop
     * is running, without a ConcurrentModificationException.
     */
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();

    /** The same set under the media provider's name for it. */
    public final CopyOnWriteArraySet attachListeners = listeners;

    /** Set where no placeholder surface can be made; a provider that stops playing then keeps its surface. */
    public static boolean placeholderDisabled = false;

    /**
     * Static flag shared by all instances; release clears it.
     */
    public static boolean prepared = false;

    public final Context context;

    /**
     * Root player view, searched for the subtitle container when the subtitle view is created.
     */
    public final PlayerView2 rootView;

    /**
     * Handler used to post cue updates, subtitle view creation and media source events. Those
     * posts assume it runs on the main thread, which also owns the player looper.
     */
    public final Handler mainHandler;

    /**
     * Created in the constructor with this object as its listener, so a change in audio output
     * support reaches onAudioCapabilitiesChanged while the receiver is registered.
     */
    public final AudioCapabilitiesReceiver audioCapabilitiesReceiver;

    /**
     * Player state whose config supplies the playlist searched for DRM callbacks and the
     * analytics-header flag; its playback state also sets the shutter visibility in onReset.
     */
    public final PlayerState playerConfig;

    /**
     * Supplies the LoadControl and the chunkless-preparation switch used when a player is built.
     */
    public final ExoPlayerSettings settings;

    public final ControlsEventBus eventBus;

    public final ResizeEventBus overlayEvents;

    /**
     * Declared as the empty PlayerHooks type, but every use casts it to BasePlayerViewController
     * or PlayerViewController. The object passed in must therefore extend those classes.
     */
    public final PlayerHooks playerViewController;
    /**
     * Wrapped in a new AnalyticsAdapter for each session; that adapter receives the media source
     * events.
     */
    public final EventLogger eventLogger;

    /**
     * Analytics listener added to each new player in startPlayback. detachAnalyticsListener clears
     * it, so later sessions start without it.
     */
    public AnalyticsListener analyticsListener;

    /**
     * Set from the AdsConfig in the constructor and cast back to AdsConfig to reach a Context for
     * downloads and the cache. onAction sets it to null.
     */
    public DownloadComponent downloadComponent;

    /**
     * URL of the current session. onAudioCapabilitiesChanged reuses it to rebuild the player;
     * release sets it to null.
     */
    public String mediaUrl;

    /**
     * Sideloaded captions of the last startPlayback; each with a non-empty field b becomes a
     * merged subtitle source.
     */
    @Nullable
    public List<Caption> captions;

    public PlaylistItem playlistItem;

    /**
     * Taken from the playlist item's g field. It is the key looked up in the download tracker to
     * find a completed offline copy.
     */
    public String contentId;

    /**
     * Taken from the playlist item's p field and handed to the streaming data source factories.
     */
    public Map<String, String> headers;

    /**
     * Tracks whether audioCapabilitiesReceiver is registered, so register and unregister are each
     * called only on a real change.
     */
    public boolean audioReceiverRegistered;

    /**
     * Set by onRefresh and cleared by onReset. While it is true, a new session is built with
     * playWhenReady false, whatever the caller asked for.
     */
    public boolean paused;

    /**
     * Once onAction sets this, startPlayback never builds a session again; it only returns the
     * current one.
     */
    public boolean destroyed;

    /**
     * The live player session, or null. Non-null also means startPlayback will not build another;
     * release returns it to null.
     */
    public PlayerSession playerSession;

    public SubtitleView subtitleView;

    /**
     * First child of the subtitle view; its padding moves captions up above the control bar.
     */
    public View subtitleChildView;

    /**
     * Padding in pixels on each side of the subtitle text, read from a dimension resource in the
     * constructor.
     */
    public final int subtitleBottomMargin;

    /**
     * Control bar height in pixels, added to the bottom padding while the bar is visible.
     */
    public final int controlBarHeight;

    /**
     * Only stores collaborators and registers with the event sources; no player exists until
     * startPlayback runs. The audio receiver is registered right away.
     */
    public ExoPlaybackController(Context context, LifecycleEventDispatcher lifecycleEventDispatcher, PlayerView2 rootView, Handler mainHandler, PlayerState state, ExoPlayerSettingImpl playerSettings, AdEventBus adEventBus, ControlsEventBus eventBus, ResizeEventBus overlayEvents, PlayerViewController playerViewController, EventLogger eventLogger, AdsConfig adsConfig) {
        this.context = context;
        this.rootView = rootView;
        this.mainHandler = mainHandler;
        this.playerConfig = state;
        this.settings = playerSettings;
        this.eventBus = eventBus;
        this.overlayEvents = overlayEvents;
        this.playerViewController = playerViewController;
        this.eventLogger = eventLogger;
        this.audioCapabilitiesReceiver = new AudioCapabilitiesReceiver(context, this);
        this.downloadComponent = adsConfig;
        // Registers the audio receiver at construction, so capability changes are heard even
        // before the first session.
        this.setAudioReceiverRegistered(true);
        CookieHandler defaultCookieHandler = CookieHandler.getDefault();
        // Replaces the default handler only when it differs, so building a second controller does
        // not reset the shared store.
        if (defaultCookieHandler != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        // Registers this object for ad-play events and for the pause, resume and destroy lifecycle
        // events. The dispatcher calls back through the listener interfaces this class implements.
        adEventBus.addListener(AdEventType.AD_PLAY, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
        // Both values are pixel offsets resolved for the current screen density; onTimeout and
        // createSubtitleView combine them.
        this.controlBarHeight = context.getResources().getDimensionPixelOffset(Dimens.jw_controlbar_height);
        this.subtitleBottomMargin = context.getResources().getDimensionPixelOffset(Dimens.jw_subtitles_bottom_margin_default);
    }

    @Override
    public final void onGroup(SourceEvent sourceEvent) {
    }

    @Override
    public final void onProgress(TimeEvent timeEvent) {
        // Resizes the captions on each time event. This needs subtitleView to exist already,
        // because updateSubtitleStyle calls it without a null check.
        this.updateSubtitleStyle(timeEvent);
    }

    /**
     * Tears down the current session and is safe to call when there is none. Passing true also
     * resets the view controller; onAudioCapabilitiesChanged passes false so that the view is kept
     * for the rebuilt session.
     */
    public final void release(boolean clear) {
        prepared = false;
        this.mediaUrl = null;
        if (this.playerSession != null) {

            // The surface is released and detached from the session before the player is released.
            Surface surface = this.playerSession.surface;
            if (surface != null) {
                surface.release();
                this.playerSession.surface = null;
            }

            this.playerSession.player.release();
            this.playerSession = null;
            // Clears the view controller's reference, so it no longer holds the released player.
            BasePlayerViewController playerViewController2 = (BasePlayerViewController)this.playerViewController;
            playerViewController2.session = null;
        }
        // Unhooks the two bus listeners that startPlayback adds, so a later session can add them
        // again without double registration.
        this.eventBus.removeListener(ControlsEventType.CONTROLBAR_VISIBILITY, this);
        this.overlayEvents.removeListener(ResizeEventType.FULLSCREEN, this);
        PlayerViewController playerViewController3 = (PlayerViewController)this.playerViewController;
        if (clear) {
            playerViewController3.reset();
        }
        if (this.subtitleView != null) {
            // Passing null cues blanks any caption still on screen from the released session.
            this.subtitleView.setCues(null);
        }

    }

    /**
     * Makes registration idempotent: true registers only if not registered, false unregisters only
     * if registered. Repeated calls with the same value do nothing.
     */
    public final void setAudioReceiverRegistered(boolean isVisible) {
        if (isVisible && !this.audioReceiverRegistered) {
            this.audioCapabilitiesReceiver.register();
            this.audioReceiverRegistered = true;
        } else if (!isVisible && this.audioReceiverRegistered) {
            this.audioCapabilitiesReceiver.unregister();
            this.audioReceiverRegistered = false;
        }
    }

    @Override
    public final void onCues(@NonNull List<Cue> cues) {
        // Cues arrive from the player; they are posted to the main handler and shown only if the
        // session has captionsEnabled. Otherwise a null list is posted so the view is cleared, not
        // left showing old text.
        if (this.playerSession != null && this.playerSession.captionsEnabled) {
            this.mainHandler.post(new CueTask(2, this, cues));
            return;
        }
        this.mainHandler.post(new CueTask(2, this, null));
    }

    @Override
    public final void onRefresh() {
        // Stops listening for audio changes and sets paused. Any session started before onReset
        // runs then begins without playing.
        this.setAudioReceiverRegistered(false);
        this.paused = true;
    }

    @Override
    public final void onAction() {
        // Setting destroyed first makes any later startPlayback a no-op. release(true) then frees
        // the player and resets the view.
        this.destroyed = true;
        this.downloadComponent = null;
        this.setAudioReceiverRegistered(false);
        this.release(true);
    }

    @Override
    public final void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        // Without a session there is nothing to rebuild; the next startPlayback will use the new
        // capabilities anyway.
        if (this.playerSession == null) {
            return;
        }

        // Play state, position and URL are read first, because release discards the session and
        // sets mediaUrl to null.
        boolean playWhenReady = this.playerSession.player.getPlayWhenReady();
        long currentPosition = this.playerSession.player.getCurrentPosition();
        String mediaUrl = this.mediaUrl;
        this.release(false);
        // Rebuilds the session with the same URL and item. Passing -1 makes the format be inferred
        // again from the URL. The rate is reset to 1.0, the fullscreen flag is false, and true
        // notifies the session listeners of the new session.
        this.startPlayback(mediaUrl, playWhenReady, currentPosition, true, -1, playlistItem, 1.0f, captions, false);
    }

    @Override
    public final void onTimeout(CaptionsListEvent captionsListEvent) {
        // Padding cannot be applied before createSubtitleView has run.
        if (this.subtitleChildView == null) {
            return;
        }

        if (captionsListEvent.visible) {
            // While the bar is visible the bottom padding grows by its height. With a 16 px margin
            // and a 48 px bar, the bottom becomes 64 px and the other sides stay 16 px.
            this.subtitleChildView.setPadding(this.subtitleBottomMargin, this.subtitleBottomMargin, this.subtitleBottomMargin, this.controlBarHeight + this.subtitleBottomMargin);
        } else {
            this.subtitleChildView.setPadding(this.subtitleBottomMargin, this.subtitleBottomMargin, this.subtitleBottomMargin, this.subtitleBottomMargin);
        }
    }

    /**
     * Sets the caption size as a fraction of the view height: the caption scale times 0.0533. The
     * scale comes from the system captioning settings when they are enabled; otherwise it is 1.0.
     */
    public final void updateSubtitleStyle(TimeEvent timeEvent) {
        Configuration configuration = this.context.getResources().getConfiguration();
        float fontScale = configuration.fontScale;
        float captionFontScaleDef = 1.0F;
        CaptioningManager captioningManager = (CaptioningManager)this.context.getSystemService(Context.CAPTIONING_SERVICE);
        // getFontScale is read only when captioning is enabled, so the user's caption scale
        // applies only if they turned captions on in system settings.
        if (captioningManager != null && captioningManager.isEnabled()) {
            captionFontScaleDef = captioningManager.getFontScale();
        }

        // A larger system font scale bumps unscaled captions to 1.5x
        if (fontScale > captionFontScaleDef) {
            captionFontScaleDef = 1.0F;
            captioningManager = (CaptioningManager)this.context.getSystemService(Context.CAPTIONING_SERVICE);
            if (captioningManager != null && captioningManager.isEnabled()) {
                captionFontScaleDef = captioningManager.getFontScale();
            }

            // Example: captioning disabled and system font scale 1.3. The scale stays 1.0, so it
            // is raised to 1.5 and the size becomes 1.5 × 0.0533 ≈ 0.080.
            if (captionFontScaleDef == 1.0F) {
                captionFontScaleDef = 1.5F;
            }
        } else {
            // When the system font scale does not exceed the caption scale, the caption scale is
            // used as is. Example: both 1.0 gives 0.0533.
            captionFontScaleDef = 1.0F;
            captioningManager = (CaptioningManager)this.context.getSystemService(Context.CAPTIONING_SERVICE);
            if (captioningManager != null && captioningManager.isEnabled()) {
                captionFontScaleDef = captioningManager.getFontScale();
            }
        }

        float fontSize = captionFontScaleDef * 0.0533F;
        boolean portrait = this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if (timeEvent != null) {
            // In portrait fullscreen the fraction is divided by three. For example 0.0533 becomes
            // about 0.0178.
            if (timeEvent.fullscreen && portrait) {
                this.subtitleView.setFractionalTextSize(fontSize / 3.0F, true);
            } else {
                this.subtitleView.setFractionalTextSize(fontSize, true);
            }
        } else {
            this.subtitleView.setFractionalTextSize(fontSize, true);
        }
    }

    /**
     * Builds the caption overlay. It must run on the main thread, which is why startPlayback
     * either calls it directly or posts it. The overlay fills its parent and starts with the
     * default margin on all four sides.
     */
    public final void createSubtitleView() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        this.subtitleView = new SubtitleView(this.context, null);
        this.subtitleView.setLayoutParams(layoutParams);
        this.subtitleChildView = this.subtitleView.getChildAt(0);
        this.subtitleChildView.setPadding(this.subtitleBottomMargin, this.subtitleBottomMargin, this.subtitleBottomMargin, this.subtitleBottomMargin);
        CaptioningManager captioningManager = (CaptioningManager)this.context.getSystemService(Context.CAPTIONING_SERVICE);
        if (captioningManager != null && captioningManager.isEnabled()) {
            CaptionStyle captionStyle = captioningManager.getUserStyle();
            // Copies the user's system caption colours. The window colour is 0 (fully
            // transparent), and edge type 1 is CaptionStyleCompat's outline style. The typeface is
            // always the default, whatever the user picked.
            CaptionStyleCompat captionStyleCompat = new CaptionStyleCompat(captionStyle.foregroundColor, captionStyle.backgroundColor, 0, 1, captionStyle.edgeColor, Typeface.DEFAULT);
            this.subtitleView.setStyle(captionStyleCompat);
        }

        // Sizes the captions without a time event, so the non-fullscreen fraction is used until
        // the first progress update.
        this.updateSubtitleStyle((TimeEvent)null);
        FrameLayout video = (FrameLayout)this.rootView.findViewById(Ids.container_subtitles);
        // If the root view has no subtitle container, the view is built but never shown.
        if (video != null) {
            video.addView(this.subtitleView);
        }
    }

    /**
     * Removes the stored analyticsListener field from the current player, not the argument passed
     * in. The field is then cleared, so later sessions start without it.
     */
    public final void detachAnalyticsListener(AnalyticsListener analyticsListener) {
        if (this.playerSession != null && this.analyticsListener != null) {
            ((PlayerBinding)this.playerSession.binding).player.removeAnalyticsListener(this.analyticsListener);
        }
        this.analyticsListener = null;
    }

    /**
     * Builds a session when none exists and the controller is not destroyed; otherwise it returns
     * the current session, which may be null. Type -1 means infer the format from the URL (0
     * Smooth Streaming, 1 DASH, 2 HLS, 3 progressive); any other value throws
     * IllegalStateException. lowAdoptionShot decides whether the session listeners are notified.
     */
    public final PlayerHandle startPlayback(String mediaUrl, boolean playWhenReady, long startPosition, boolean lowAdoptionShot, int playerFormatTypeVal, PlaylistItem playlistItem, float playbackRateVal, @Nullable List<Caption> captions, boolean isFullScreenViaFlag) {
        if (!this.destroyed && this.playerSession == null) {
            this.mediaUrl = mediaUrl;
            if (playlistItem != null) {
                // contentId and headers keep their previous values when playlistItem is null.
                this.contentId = playlistItem.g;
                this.headers = playlistItem.p;
            }
            this.captions = captions;

            this.playlistItem = playlistItem;
            BasePlayerViewController playerViewController2 = (BasePlayerViewController)this.playerViewController;
            // A fresh latch of count one lets view code wait until the session exists. It is
            // counted down only after the session has been assigned below.
            playerViewController2.sessionLatch = new CountDownLatch(1);
            View surfaceLayout = playerViewController2.surfaceView;
            PlayerState viewState = playerViewController2.playerState;
            // Attaching the surface is posted to the view's handler when there is no surface view
            // yet or the item is audio-only, unless playback is suspended; in that case
            // flushPendingSeek attaches it later.
            if ((surfaceLayout == null || viewState.config.audioOnly) && !playerViewController2.suspended) {
                boolean isAudio = viewState.config.audioOnly;
                Runnable task = () -> BasePlayerViewController.attachSurface(playerViewController2, isAudio, isFullScreenViaFlag);
                playerViewController2.handler.post(task);
            }

            if (this.subtitleView == null) {
                // View creation must happen on the main looper. Off that thread it is posted, so
                // the view may still be null just after this method returns.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    this.createSubtitleView();
                } else {
                    this.mainHandler.post(this::createSubtitleView);
                }
            }

            // Find the DRM callback of the playlist item whose file or one of whose sources matches the URL
            DrmCallbackSource mediaDrmCallback = null;
            List<PlaylistItem> mediaData = this.playerConfig.config.playlist;
            if (mediaData != null) {
                itemLoop:
                for (PlaylistItem mediaDatum : mediaData) {
                    String mediaId = mediaDatum.d;
                    MediaDrmCallback drmCallback = mediaDatum.q;
                    // Match rule: an item counts only if field d equals the URL ignoring case and
                    // the item has a DRM callback q. The first match wins and stops the search.
                    if (mediaId != null && mediaId.equalsIgnoreCase(mediaUrl) && drmCallback != null) {
                        MenuOpenEvent trackEvent = new MenuOpenEvent(20);
                        mediaDrmCallback = new DrmCallbackSource(drmCallback, trackEvent);
                        break;
                    }

                    // When d does not match, each entry of field j is compared through its field
                    // b. A null list is treated as empty.
                    List<MediaSource> sources = mediaDatum.j;
                    if (sources == null) {
                        sources = new ArrayList<>();
                    }

                    for (MediaSource mediaSource : sources) {
                        String sourceFile = mediaSource.b;
                        if (sourceFile != null && sourceFile.equalsIgnoreCase(mediaUrl) && drmCallback != null) {
                            MenuOpenEvent trackEvent = new MenuOpenEvent(20);
                            mediaDrmCallback = new DrmCallbackSource(drmCallback, trackEvent);
                            break itemLoop;
                        }
                    }
                }
            }

            // The default DRM provider fetches licences over the shared HTTP factory. It is
            // replaced when a playlist callback matched.
            DrmSessionManagerProvider drmSessionManagerProvider = new DefaultDrmSessionManagerProvider();
            ((DefaultDrmSessionManagerProvider) drmSessionManagerProvider).setDrmHttpDataSourceFactory(MediaCache.getHttpFactory());

            // If building the custom provider throws, the provider is left null and the error is
            // discarded, so the factories get a null provider.
            if (mediaDrmCallback != null) {
                drmSessionManagerProvider = null;
                try {
                    drmSessionManagerProvider = new MediaDrmSessionProvider(mediaDrmCallback);
                } catch (Throwable ignored) {
                }
            }

            // A null setting means the analytics header is off.
            Boolean analyticsHeaderOn = this.playerConfig.config.analyticsHeaderEnabled;
            boolean analyticsHeaderDef;
            if (analyticsHeaderOn != null) {
                analyticsHeaderDef = analyticsHeaderOn;
            } else {
                analyticsHeaderDef = false;
            }

            // The meter is given to chunk data sources only; manifest factories below get null.
            DefaultBandwidthMeter bandwidthMeter = (new DefaultBandwidthMeter.Builder(this.context)).build();
            LoadControl loadControl = this.settings.getLoadControl();
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(this.context);
            Object delegate = AnalyticsAdapter.LOCK;
            // The adapter receives media source events on the main handler and is stored in the
            // session's binding.
            AnalyticsAdapter analyticsAdapter = new AnalyticsAdapter(this.eventLogger);
            ExoPlayer player;

            DownloadComponent downloadComponent = this.downloadComponent;
            String contentId = this.contentId;
            Context downloadContext = ((AdsConfig) downloadComponent).context;
            OfflineDownloads offlineDownloads;
            // Lazily set up the shared download manager
            synchronized (DownloadsHolder.class) {
                offlineDownloads = DownloadsHolder.instance;
                if (offlineDownloads == null) {
                    Initializer.ensureInitialized();
                    Object requirements = DownloadManager.DEFAULT_REQUIREMENTS;
                    DatabaseProvider databaseProvider = MediaCache.getDatabaseProvider(downloadContext);
                    Cache cache = MediaCache.getCache(downloadContext);
                    DataSource.Factory httpFactory = MediaCache.getHttpFactory();
                    // The download manager runs its tasks on a fixed pool of six threads. The pool
                    // is created only once, because the result is cached in
                    // DownloadsHolder.instance.
                    ExecutorService executor = Executors.newFixedThreadPool(6);
                    DownloadManager downloadManager = new DownloadManager(downloadContext, databaseProvider, cache, httpFactory, executor);
                    MediaCache.getHttpFactory();
                    new DefaultRenderersFactory(downloadContext.getApplicationContext()).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);
                    Context notifierContext = downloadContext.getApplicationContext();
                    Context helperContext = downloadContext.getApplicationContext();
                    int notificationId = DownloadConstants.NOTIFICATION_ID;
                    DownloadNotificationHelper notificationHelper = new DownloadNotificationHelper(helperContext, "download_channel");
                    new DownloadNotifier(notifierContext, notificationHelper, downloadManager);
                    DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(downloadContext.getApplicationContext()).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);
                    DataSource.Factory helperDataFactory = MediaCache.getHttpFactory();
                    downloadContext.getString(StringIds.jwplayer_unknown_audiotrack);
                    downloadContext.getString(StringIds.jwplayer_unknown_cc);
                    new DownloadHelperFactory(renderersFactory, helperDataFactory, downloadManager);
                    // The tracker wraps the manager; the singleton stores it, and each session
                    // reads downloads from it.
                    DownloadTracker indexHelper = new DownloadTracker(downloadManager);
                    offlineDownloads = new OfflineDownloads(indexHelper);
                    DownloadsHolder.instance = offlineDownloads;
                }
            }
            DownloadTracker downloadDelegate = offlineDownloads.helper;
            // Reloads the download index before the lookup, so downloads that finished since the
            // last session are found.
            downloadDelegate.loadDownloads();
            Download download = downloadDelegate.downloads.get(contentId);
            // The offline path is taken only when a download exists for contentId, has reached
            // STATE_COMPLETED, and there is a playlist item. Anything else streams from mediaUrl.
            if (download != null && download.state == Download.STATE_COMPLETED && playlistItem != null) {
                Context context = this.context;
                DownloadRequest request = download.request;
                MediaItem mediaItem;
                if (playlistItem == null) {
                    mediaItem = null;
                } else {
                    // Rebuild the item from the stored download request
                    MediaItem.Builder itemBuilder = MediaFactories.toMediaItem(playlistItem).buildUpon();
                    MediaMetadata.Builder metadataBuilder = new MediaMetadata.Builder();
                    metadataBuilder.setTitle(playlistItem.b);
                    itemBuilder.setMediaMetadata(metadataBuilder.build());
                    // The id, URI, MIME type, cache key and stream keys all come from the stored
                    // request, so the player reads the same cache entries the download wrote.
                    itemBuilder.setMediaId(request.id);
                    itemBuilder.setUri(request.uri);
                    itemBuilder.setTag(playlistItem);
                    itemBuilder.setMimeType(request.mimeType);
                    itemBuilder.setCustomCacheKey(request.customCacheKey);
                    itemBuilder.setStreamKeys(request.streamKeys);
                    ArrayList subtitles = new ArrayList<>();
                    // Only captions whose kind is CAPTIONS become subtitle configurations; other
                    // kinds are dropped.
                    if (playlistItem.c() != null && !playlistItem.c().isEmpty()) {
                        subtitles = new ArrayList<>();
                        for (Caption caption : playlistItem.c()) {
                            if (caption.c() == CaptionKind.CAPTIONS) {
                                subtitles.add(SubtitleConfigs.fromCaption(caption));
                            }
                        }
                    }
                    itemBuilder.setSubtitleConfigurations(ImmutableList.copyOf(subtitles));
                    // A stored key set id means an offline licence was saved with the download. It
                    // is attached under C.WIDEVINE_UUID, and the array is copied so the builder
                    // does not share the request's array.
                    if (request.keySetId != null) {
                        UUID drmScheme = C.WIDEVINE_UUID;
                        MediaItem.DrmConfiguration.Builder drmBuilder = new MediaItem.DrmConfiguration.Builder(drmScheme);
                        byte[] keySetId = request.keySetId;
                        drmBuilder.setKeySetId(keySetId != null ? Arrays.copyOf(keySetId, keySetId.length) : null);
                        itemBuilder.setDrmConfiguration(drmBuilder.build());
                    }
                    mediaItem = itemBuilder.build();
                }
                ExoPlayer.Builder playerBuilder = (new ExoPlayer.Builder(context)).setLooper(Looper.getMainLooper()).setTrackSelector(trackSelector).setLoadControl(loadControl);
                DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(context);
                DownloadComponent downloadComponent2 = this.downloadComponent;
                String mediaIdVal = mediaItem.mediaId;
                Context cacheContext = ((AdsConfig) downloadComponent2).context;
                CacheDataSource.Factory cacheDataSourceFactory;
                // The cache data source factory is built once per process under the MediaCache
                // lock and then reused by every offline session.
                synchronized (MediaCache.class) {
                    cacheDataSourceFactory = MediaCache.cacheFactory;
                    if (cacheDataSourceFactory == null) {
                        Context applicationContext = cacheContext.getApplicationContext();
                        DataSource.Factory httpFactory = MediaCache.getHttpFactory();
                        DefaultDataSource.Factory upstreamFactory = new DefaultDataSource.Factory(applicationContext, httpFactory);
                        Cache cache = MediaCache.getCache(applicationContext);
                        cacheDataSourceFactory = new CacheDataSource.Factory();
                        cacheDataSourceFactory.setCache(cache);
                        cacheDataSourceFactory.setUpstreamDataSourceFactory(upstreamFactory);
                        // A null write sink makes the cache read-only: playback never writes to
                        // it. FLAG_IGNORE_CACHE_ON_ERROR falls back to the upstream source when a
                        // cache read fails.
                        cacheDataSourceFactory.setCacheWriteDataSinkFactory(null);
                        cacheDataSourceFactory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
                        MediaCache.cacheFactory = cacheDataSourceFactory;
                    }
                }
                mediaSourceFactory.setDataSourceFactory(cacheDataSourceFactory);
                mediaSourceFactory.setDrmSessionManagerProvider(drmSessionManagerProvider);
                // Extension renderers are turned off, and the player runs on the main looper, like
                // the streaming player below.
                player = playerBuilder.setMediaSourceFactory(mediaSourceFactory).setRenderersFactory(new DefaultRenderersFactory(context.getApplicationContext()).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF)).build();
                player.setMediaItem(mediaItem);
                player.prepare();
            } else {
                Context context = this.context;
                Uri mediaUri = Uri.parse(mediaUrl);
                // The HLS factories below read this setting; with chunkless preparation on, HLS
                // can prepare from the playlist alone.
                boolean chunkLessPreparationEnabled = this.settings.isChunkLessPreparationEnabled();
                Map<String, String> headers = this.headers;
                Handler mainHandler = this.mainHandler;
                if (playerFormatTypeVal == -1) {
                    // Inferred DASH/SmoothStreaming/HLS/other become type 1/0/2/3
                    switch (Util.inferContentType(mediaUri)) {
                    case 0:
                        playerFormatTypeVal = 1;
                        break;
                    case 1:
                        playerFormatTypeVal = 0;
                        break;
                    case 2:
                        playerFormatTypeVal = 2;
                        break;
                    default:
                        playerFormatTypeVal = 3;
                    }
                }

                androidx.media3.exoplayer.source.MediaSource mediaSource;
                // Items whose field q is null and field s is set are built from the whole playlist
                // item, and these factories get no DRM provider. All other cases build a bare URI
                // item with the chosen DRM provider.
                if (playlistItem != null && playlistItem.q == null && playlistItem.s != null) {
                    DataSource.Factory dataFactory;
                    if (mediaUri.toString().startsWith("asset:///")) {
                        dataFactory = new MediaFactories.AssetDataSourceFactory(context);
                    } else {
                        dataFactory = MediaFactories.createDataSourceFactory(context, headers, bandwidthMeter, analyticsHeaderDef);
                    }

                    MediaItem clip = MediaFactories.toMediaItem(playlistItem);
                    switch (playerFormatTypeVal) {
                    case 0: {
                        DefaultSsChunkSource.Factory chunkFactory = new DefaultSsChunkSource.Factory(dataFactory);
                        // The manifest is fetched through a separate factory with the same headers
                        // but no bandwidth meter, so manifest requests do not feed the bandwidth
                        // estimate.
                        DefaultDataSourceFactory manifestFactory = MediaFactories.createDataSourceFactory(context, headers, null, analyticsHeaderDef);
                        mediaSource = new SsMediaSource.Factory(chunkFactory, manifestFactory).createMediaSource(clip);
                        break;
                    }
                    case 1: {
                        DefaultDashChunkSource.Factory chunkFactory = new DefaultDashChunkSource.Factory(dataFactory);
                        DefaultDataSourceFactory manifestFactory = MediaFactories.createDataSourceFactory(context, headers, null, analyticsHeaderDef);
                        mediaSource = new DashMediaSource.Factory(chunkFactory, manifestFactory).createMediaSource(clip);
                        break;
                    }
                    case 2:
                        mediaSource = new HlsMediaSource.Factory(dataFactory).setAllowChunklessPreparation(chunkLessPreparationEnabled).createMediaSource(clip);
                        break;
                    case 3: {
                        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                        synchronized (extractorsFactory) {
                            // Constant-bitrate seeking allows seeking in progressive files that
                            // have no seek index, by assuming a constant bitrate.
                            extractorsFactory.setConstantBitrateSeekingEnabled(true);
                        }
                        mediaSource = new ProgressiveMediaSource.Factory(dataFactory, extractorsFactory).createMediaSource(clip);
                        break;
                    }
                    default:
                        throw new IllegalStateException("Unsupported type: ".concat(String.valueOf(playerFormatTypeVal)));
                    }
                    // Load events of the main source reach the analytics adapter on the main
                    // handler.
                    mediaSource.addEventListener(mainHandler, analyticsAdapter);
                } else {
                    DataSource.Factory dataFactory;
                    if (mediaUri.toString().startsWith("asset:///")) {
                        dataFactory = new MediaFactories.AssetDataSourceFactory(context);
                    } else {
                        dataFactory = MediaFactories.createDataSourceFactory(context, headers, bandwidthMeter, analyticsHeaderDef);
                    }

                    switch (playerFormatTypeVal) {
                    case 0: {
                        DefaultSsChunkSource.Factory chunkFactory = new DefaultSsChunkSource.Factory(dataFactory);
                        DefaultDataSourceFactory manifestFactory = MediaFactories.createDataSourceFactory(context, headers, null, analyticsHeaderDef);
                        SsMediaSource.Factory ssFactory = new SsMediaSource.Factory(chunkFactory, manifestFactory).setDrmSessionManagerProvider(drmSessionManagerProvider);
                        MediaItem.Builder itemBuilder = new MediaItem.Builder();
                        itemBuilder.setUri(mediaUri);
                        mediaSource = ssFactory.createMediaSource(itemBuilder.build());
                        break;
                    }
                    case 1: {
                        DefaultDashChunkSource.Factory chunkFactory = new DefaultDashChunkSource.Factory(dataFactory);
                        DefaultDataSourceFactory manifestFactory = MediaFactories.createDataSourceFactory(context, headers, null, analyticsHeaderDef);
                        DashMediaSource.Factory dashFactory = new DashMediaSource.Factory(chunkFactory, manifestFactory).setDrmSessionManagerProvider(drmSessionManagerProvider);
                        MediaItem.Builder itemBuilder = new MediaItem.Builder();
                        itemBuilder.setUri(mediaUri);
                        mediaSource = dashFactory.createMediaSource(itemBuilder.build());
                        break;
                    }
                    case 2: {
                        HlsMediaSource.Factory hlsFactory = new HlsMediaSource.Factory(dataFactory).setDrmSessionManagerProvider(drmSessionManagerProvider).setAllowChunklessPreparation(chunkLessPreparationEnabled);
                        MediaItem.Builder itemBuilder = new MediaItem.Builder();
                        itemBuilder.setUri(mediaUri);
                        mediaSource = hlsFactory.createMediaSource(itemBuilder.build());
                        break;
                    }
                    case 3: {
                        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                        synchronized (extractorsFactory) {
                            extractorsFactory.setConstantBitrateSeekingEnabled(true);
                        }
                        ProgressiveMediaSource.Factory progressiveFactory = new ProgressiveMediaSource.Factory(dataFactory, extractorsFactory).setDrmSessionManagerProvider(drmSessionManagerProvider);
                        MediaItem.Builder itemBuilder = new MediaItem.Builder();
                        itemBuilder.setUri(mediaUri);
                        mediaSource = progressiveFactory.createMediaSource(itemBuilder.build());
                        break;
                    }
                    default:
                        throw new IllegalStateException("Unsupported type: ".concat(String.valueOf(playerFormatTypeVal)));
                    }
                    mediaSource.addEventListener(mainHandler, analyticsAdapter);
                }

                Context captionContext = this.context;
                List<Caption> sideloadedCaptions = this.captions;
                androidx.media3.exoplayer.source.MediaSource mergedSource;
                // With no sideloaded captions the main source is played unmerged; otherwise it
                // becomes the first source of a merge.
                if (sideloadedCaptions != null && !sideloadedCaptions.isEmpty()) {
                    ArrayList sources = new ArrayList<>();
                    sources.add(mediaSource);

                    for (int capitonIdx = 0; capitonIdx < sideloadedCaptions.size(); ++capitonIdx) {
                        Caption caption = sideloadedCaptions.get(capitonIdx);
                        String captionUrl = caption.b;
                        // Captions with a null or empty field b are skipped. If every caption is
                        // skipped, the merge holds only the main source.
                        if (captionUrl != null && !captionUrl.isEmpty()) {
                            captionUrl = caption.b;
                            DataSource.Factory dataFactory;
                            // http and https URLs use a plain HTTP factory. Other URLs go through
                            // DefaultDataSourceFactory, which also reads files and assets and
                            // falls back to HTTP.
                            if (captionUrl.startsWith("http")) {
                                DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();
                                dataFactory = httpFactory;
                                httpFactory.setUserAgent(UserAgents.create(captionContext));
                            } else {
                                String userAgent = UserAgents.create(captionContext);
                                DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();
                                httpFactory.setUserAgent(userAgent);
                                dataFactory = new DefaultDataSourceFactory(captionContext, null, httpFactory);
                            }

                            // Relative caption paths are read from the app's assets
                            if (!captionUrl.startsWith("/") && !captionUrl.contains("//")) {
                                Caption.b_2 captionBuilder = new Caption.b_2(caption);
                                captionBuilder.a = "asset:///".concat(captionUrl);
                                caption = new Caption(captionBuilder);
                            }

                            MediaItem.SubtitleConfiguration subtitleConfiguration = SubtitleConfigs.fromCaption(caption);
                            // The SIDELOADED prefix plus the caption's JSON form gives each
                            // sideloaded track its own format id.
                            String captionId = "SIDELOADED" + com.jwplayer.api.json.CaptionJsonConverter.captionToJson(caption);
                            // The subtitle is parsed as it is extracted (Media3's text renderer no longer
                            // decodes text/vtt samples). Its unknown duration lets the subtitle track
                            // follow the main source's timeline.
                            Format captionFormat = new Format.Builder().setSampleMimeType(subtitleConfiguration.mimeType).setLabel(subtitleConfiguration.label).setSelectionFlags(subtitleConfiguration.selectionFlags).setId(captionId).build();
                            // Each caption file is its own progressive source whose only extractor
                            // is a SubtitleExtractor, built with a parser for the caption's MIME
                            // type.
                            sources.add(new ProgressiveMediaSource.Factory(dataFactory, () -> new Extractor[] {new SubtitleExtractor(new DefaultSubtitleParserFactory().create(captionFormat), captionFormat)}).createMediaSource(MediaItem.fromUri(subtitleConfiguration.uri)));
                        }
                    }

                    androidx.media3.exoplayer.source.MediaSource[] sourceArray = (androidx.media3.exoplayer.source.MediaSource[]) sources.toArray(new androidx.media3.exoplayer.source.MediaSource[0]);
                    mergedSource = new MergingMediaSource(sourceArray);
                } else {
                    mergedSource = null;
                }

                Context playerContext = this.context;
                androidx.media3.exoplayer.source.MediaSource playbackSource = mergedSource != null ? mergedSource : mediaSource;
                // The streaming player is built without a custom media source factory, because the
                // source is handed to it already built.
                player = new ExoPlayer.Builder(playerContext).setLooper(Looper.getMainLooper()).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
                player.setMediaSource(playbackSource);
                player.prepare();
            }

            PlayerBinding binding = new PlayerBinding(player, analyticsAdapter);
            this.playerSession = new PlayerSession(player, binding, trackSelector);
            BasePlayerViewController playerViewController4 = (BasePlayerViewController)this.playerViewController;
            // The session must be assigned before the latch is counted down, so a thread released
            // by the latch sees the new session.
            playerViewController4.session = this.playerSession;
            playerViewController4.sessionLatch.countDown();
            PlayerSession playerSession2 = this.playerSession;
            PlaybackParameters params = new PlaybackParameters(playbackRateVal);
            playerSession2.player.setPlaybackParameters(params);
            // A paused controller (after onRefresh) never auto-starts, even when the caller asked
            // for playWhenReady.
            this.playerSession.setPlayWhenReady(playWhenReady && !this.paused);
            ((PlayerBinding)this.playerSession.binding).cueListeners.add(this);
            ((PlayerBinding)this.playerSession.binding).stateListeners.add(this);
            if (this.analyticsListener != null) {
                ((PlayerBinding)this.playerSession.binding).player.addAnalyticsListener(this.analyticsListener);
            }

            // Positions of zero or below go to the default position, for example the live edge of
            // a live stream.
            if (startPosition > 0L) {
                this.playerSession.player.seekTo(startPosition);
            } else {
                this.playerSession.player.seekToDefaultPosition();
            }

            BasePlayerViewController playerViewController3 = (BasePlayerViewController)this.playerViewController;
            View surfaceViewLayout = playerViewController3.surfaceView;
            if (surfaceViewLayout != null) {
                Surface surface = ((SurfaceLayout)surfaceViewLayout).getSurface();
                // The existing surface is handed to the session only while it is valid. The next
                // line passes session.surface to the player even when that is still null.
                if (surface.isValid()) {
                    ((PlayerSession)playerViewController3.session).setSurface(surface);
                }
            }

            this.playerSession.player.setVideoSurface(this.playerSession.surface);
            // These registrations match the removals in release, so each session adds them exactly
            // once.
            this.eventBus.addListener(ControlsEventType.CONTROLBAR_VISIBILITY, this);
            this.overlayEvents.addListener(ResizeEventType.FULLSCREEN, this);
            // Posts an empty cue list, so captions left over from before this session are cleared.
            this.mainHandler.post(new CueTask(2, this, null));
            for (SessionCreatedListener listener : (CopyOnWriteArraySet<SessionCreatedListener>) this.listeners) {
                // Every listener is notified only when lowAdoptionShot is true; otherwise the loop
                // runs but calls nothing.
                if (lowAdoptionShot) {
                    listener.onSessionCreated(this.playerSession);
                }
            }

            return this.playerSession;
        } else {
            return this.playerSession;
        }
    }

    /**
     * Does something only while the view controller is suspended. It passes 0 and the saved
     * suspendedTrack to selectTrack, attaches a surface if none exists, and then clears the
     * suspended state.
     */
    public final void flushPendingSeek() {
        BasePlayerViewController controller = (PlayerViewController)this.playerViewController;
        if (controller.suspended) {
            PlayerHandle session = controller.session;
            if (session != null) {
                int track = controller.suspendedTrack;
                ((PlayerSession)session).selectTrack(0, track);
            }

            if (controller.surfaceView == null) {
                boolean audioOnly = controller.playerState.config.audioOnly;
                controller.handler.post(() -> BasePlayerViewController.attachSurface(controller, audioOnly, false));
            }

            // -1 marks that no track is waiting to be restored.
            controller.suspendedTrack = -1;
            controller.suspended = false;
        }

    }

    @Override
    public final void onReset() {
        // The shutter becomes visible (0, View.VISIBLE) only when the player state is IDLE;
        // otherwise it is made invisible (4, View.INVISIBLE). The change is posted to the view's
        // handler.
        int visibility = this.playerConfig.state == player.interaction.PlaybackState.IDLE ? 0 : 4;
        BasePlayerViewController controller = (BasePlayerViewController)this.playerViewController;
        controller.handler.post(() -> controller.setShutterVisibility(visibility));
        // Undoes onRefresh: listens for audio changes again and allows future sessions to start
        // playing.
        this.setAudioReceiverRegistered(true);
        this.paused = false;
    }

    @Override
    public final void onPlayerError(Exception exception) {
    }

    @Override
    public final void onPlaybackStateChanged(boolean playWhenReady, int playbackState) {
        // State 3 is Media3's STATE_READY. Once the player is ready and set to play, the shutter
        // is hidden so the video shows.
        if (playWhenReady && playbackState == 3) {
            BasePlayerViewController controller = (BasePlayerViewController)this.playerViewController;
            controller.handler.post(() -> controller.setShutterVisibility(4));
        }

    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        BasePlayerViewController controller = (BasePlayerViewController)this.playerViewController;
        int width = videoSize.width;
        int height = videoSize.height;
        float aspectRatio;
        // Uses the display aspect ratio, so non-square pixels count. Example: 1440×1080 with a
        // pixel ratio of 4/3 gives 1.78; 1920×1080 with ratio 1 gives the same. A zero width or
        // height gives 0.
        if (height != 0 && width != 0) {
            aspectRatio = width * videoSize.pixelWidthHeightRatio / height;
        } else {
            aspectRatio = 0.0F;
        }

        // A missing stretching setting is treated as uniform. uniform and none both fit the video
        // in the view; fill fills the view at the same ratio; exactfit uses its own task. Unknown
        // values change nothing.
        String stretching = controller.playerState.config.stretching;
        if (stretching == null) {
            stretching = "uniform";
        }

        Handler handler = controller.handler;
        switch (stretching) {
        case "uniform":
        case "none":
            handler.post(new FitAspectTask((PlayerViewController)controller, aspectRatio));
            break;
        case "fill":
            handler.post(new FillAspectTask((PlayerViewController)controller, aspectRatio));
            break;
        case "exactfit":
            handler.post(new ExactFitTask((PlayerViewController)controller, 5));
            break;
        default:
            break;
        }

    }

    @Override
    public final void onVideoSurfaceChanged() {
    }

    /**
     * Gives every media item a new DefaultDrmSessionManager that requests licences through the one
     * callback it was built with. The media item argument is not consulted.
     */
    public final class MediaDrmSessionProvider implements DrmSessionManagerProvider {
        public final androidx.media3.exoplayer.drm.MediaDrmCallback callback;

        /**
         * The DrmCallbackSource is stored as a Media3 MediaDrmCallback and passed to each manager
         * it builds.
         */
        public MediaDrmSessionProvider(DrmCallbackSource callback) {
            this.callback = callback;
        }

        @Override
        public final DrmSessionManager get(MediaItem mediaItem) {
            return new DefaultDrmSessionManager.Builder().build(callback);
        }
    }

    /**
     * The declared type of playerViewController. It has no members, so code reaches the controller
     * by casting to BasePlayerViewController or PlayerViewController.
     */
    public interface PlayerHooks {}

}
