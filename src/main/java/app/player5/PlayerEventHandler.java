/*
 * Routes typed player events to per-category event buses and drives the player through its
 * lifecycle: creation, pause, resume, teardown and reconfiguration. The constructor stores the
 * shared models, buses and controllers, registers with the lifecycle dispatcher, posts
 * initialization to the main handler and notifies listeners of creation. Public calls such as
 * seek, pauseAd, enterPictureInPicture and applyConfig either change the shared PlayerState and
 * controls state or send JavaScript command strings to a script player. After teardown the
 * destroyed flag makes applyConfig return early. Config and controls work that arrives off the
 * main thread is posted to a Handler rather than run in place.
 */
package app.player5;

import app.tasks.JsStrings;

import tasks.BeforePlayEvent;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import com.google.android.gms.internal.ads.t1_2;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.safedk.android.utils.Logger;

import bridge.JsBridgeHost;

import app.callbacks.ActionListener;
import app.callbacks.RefreshListener;
import app.callbacks.ResetListener;
import app.callbacks.LifecycleEvent;

import app.viewmodel.PlaylistItemViewModel;

import tracking.ViewStateTracker;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import pools.PoolCache;
import listener.PlayerListener;

import app.events.ChangeListener;
import app.events.FlushEnder;
import app.events.NotifyListener;

import events.EventKind;
import player.events.PlayerEvent;
import player.events.TaggedIndexEvent;

import exo.RendererController;

import app.controls.PlayerControlsBuilder;
import controls.ControlsAttacher;
import controls.ControlsModule;
import controls.ControlsState;

import app.viewmodel.BaseViewModel;

import player.interaction.InteractionSource;
import player.interaction.PlaybackState;
import player.interaction.SubmenuType;

import events.AdEventType;
import events.AudioEventType;
import events.CaptionEventType;
import events.ControlsEventType;
import events.MetadataEventType;
import events.MenuEventType;
import events.PlaybackEventType;
import events.PlaylistEventType;
import events.QualityEventType;
import events.ViewEventType;
import events.SeekEventType;
import events.VolumeEventType;
import events.SetupEventType;
import events.BufferEventType;
import events.ViewabilityEventType;
import events.ResizeEventType;
import events.CastEventType;

import script.ScriptArg;

import app.cache.DataSourceHolder;

import app.player3.PlayerState;
import player.PlayerCoordinator;

import buses.AdEventBus;
import buses.AudioEventBus;
import buses.BufferEventBus;
import buses.CaptionEventBus;
import buses.ControlsEventBus;
import buses.SourceEventBus;
import buses.PlaylistEventBus;
import buses.ViewEventBus;
import buses.PlaybackEventBus;
import buses.PipEventBus;
import buses.SeekEventBus;
import buses.ViewabilityEventBus;
import buses.VolumeEventBus;
import buses.SetupEventBus;
import buses.ResizeEventBus;
import buses.CastEventBus;
import buses.ItemEventBus;

import handlers.ItemEventHandler;

import adsession.AdSessionTracker;

import app.cache.TrackBinder;

import playlist.PlaylistManager;

import playback.CenterControlsController;
import playback.PlaybackHelper;

import adsui.AdsUiFactory;

import fullscreen.FullscreenState;

import adstate.AdState;

import session.SessionBinding;

import startup.InitTask;

import jobs.ConfigTask;

import tasks.ApplyControlsTask;
import tasks.DestroyTask;
import ima.AdsHelper;


/**
 * Acts as the lifecycle observer for the player: onAction tears down, onRefresh and onReset notify
 * listeners of pause and resume, and onReset also re-adds the viewability buses that onAction
 * removes.
 */
public final class PlayerEventHandler implements ActionListener, RefreshListener, ResetListener, InteractionSource {

    /**
     * A copy-on-write set lets listeners be added or removed while a notification loop is
     * iterating it, and adding the same listener twice keeps only one entry.
     */
    public final CopyOnWriteArraySet<PlayerListener> listeners = new CopyOnWriteArraySet<>();

    public final AudioEventBus audioEvents;
    public final RendererController lifecycleHandler;
    public final CenterControlsController playerController;
    /**
     * Set only by onAction; applyConfig checks it, so a destroyed player ignores any later config.
     */
    public boolean destroyed;
    public final PlayerState playerModel;
    public final ControlsAttacher controlsHolder;
    public final JsBridgeHost adsManager;
    public final ViewabilityEventBus rateEvents;
    public final TrackBinder trackBinder;
    public final CastEventBus castEvents;
    public final PlaybackEventBus viewEvents;
    public final PlayerCoordinator playerState;
    public final ItemEventHandler reporter;
    public final SetupEventBus setupEvents;
    public final AdEventBus adEvents;
    public final ControlsEventBus controlsEvents;
    public final ResizeEventBus fullscreenEvents;
    public final PipEventBus menuEvents;
    public final SeekEventBus seekEvents;
    public final ItemEventBus playbackEvents;
    public final ViewEventBus qualityEvents;
    public final SourceEventBus metadataEvents;
    public final CaptionEventBus captionEvents;
    public final ViewabilityEventBus placeholderEffect;
    public final BufferEventBus miscEvents;
    public final PlaylistEventBus playlistEvents;
    public final VolumeEventBus volumeEvents;
    /**
     * The main-thread handler from the constructor; InitTask and DestroyTask are posted here, so
     * both run on a later looper pass rather than inside the calling method.
     */
    public final Handler handler;
    public final FullscreenState adsModel;
    public WebView webView;
    public final ViewStateTracker overlayModel;
    public final DataSourceHolder cache;
    public final SessionBinding adController;
    public final t1_2 analyticsModel;
    public final PlayerControlsBuilder controlsBuilder;
    public final AdSessionTracker adSessionTracker;

    /**
     * Only stores its collaborators and wires them up; the lifecycle registration, posted init and
     * onCreated loop follow the field assignments, so observers never see a half-built handler.
     */
    public PlayerEventHandler(LifecycleEventDispatcher lifecycleEventDispatcher, Handler mainHandler,
            AdsUiFactory adsModelFactory, PlayerCoordinator playerState,
            PlaybackHelper playerInitializer, PlayerState playerModel,
            FullscreenState adsModel, ViewStateTracker overlayModel, t1_2 analyticsModel, DataSourceHolder cache,
            PoolCache eventListener, RendererController lifecycleHandler, ItemEventHandler reporter,
            ViewabilityEventBus placeholderEffect, ItemEventBus playbackEvents, AdEventBus adEvents,
            AudioEventBus audioEvents, BufferEventBus miscEvents, CaptionEventBus captionEvents,
            ControlsEventBus controlsEvents, SourceEventBus metadataEvents, PlaylistEventBus playlistEvents,
            ViewEventBus qualityEvents, PlaybackEventBus viewEvents, PipEventBus menuEvents,
            SeekEventBus seekEvents, ViewabilityEventBus rateEvents, VolumeEventBus volumeEvents,
            SetupEventBus setupEvents, ResizeEventBus fullscreenEvents, CastEventBus castEvents,
            PlayerControlsBuilder controlsBuilder, ControlsAttacher controlsHolder, AdSessionTracker adSessionTracker,
            TrackBinder trackBinder, SessionBinding adController, JsBridgeHost adsManager,
            CenterControlsController playerController) {

        this.handler = mainHandler;

        this.playerState = playerState;
        this.playerModel = playerModel;
        this.adsModel = adsModel;
        this.overlayModel = overlayModel;
        this.adController = adController;
        this.adsManager = adsManager;
        this.analyticsModel = analyticsModel;
        this.cache = cache;
        this.lifecycleHandler = lifecycleHandler;
        this.reporter = reporter;
        this.placeholderEffect = placeholderEffect;
        this.playbackEvents = playbackEvents;
        this.adEvents = adEvents;
        this.audioEvents = audioEvents;
        this.miscEvents = miscEvents;
        this.captionEvents = captionEvents;
        this.controlsEvents = controlsEvents;
        this.metadataEvents = metadataEvents;
        this.playlistEvents = playlistEvents;
        this.qualityEvents = qualityEvents;
        this.viewEvents = viewEvents;
        this.menuEvents = menuEvents;
        this.seekEvents = seekEvents;
        this.rateEvents = rateEvents;
        this.volumeEvents = volumeEvents;
        this.setupEvents = setupEvents;
        this.fullscreenEvents = fullscreenEvents;
        this.castEvents = castEvents;
        this.controlsBuilder = controlsBuilder;
        this.controlsHolder = controlsHolder;
        this.adSessionTracker = adSessionTracker;
        this.trackBinder = trackBinder;
        this.playerController = playerController;

        // Registers for resume, pause and destroy; the dispatcher decides which of this class's
        // callbacks each event reaches.
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);

        // Initialization is posted, not run here, so it happens after the constructor has returned
        // and the listener below has been added.
        mainHandler.post(new InitTask(playerInitializer, 12));

        // The given listener is added before the loop so that it also receives onCreated.
        listeners.add(eventListener);
        PlayerListener listener;
        // The call sits in the loop's update clause, so each listener's onCreated runs right after
        // it is fetched; with one listener that is exactly one call.
        for (Iterator<PlayerListener> it = this.listeners.iterator(); it.hasNext(); listener.onCreated()) {
            listener = it.next();
        }
    }

    /**
     * Maps an EventKind to the bus and typed constant that carry it and returns that bus's result;
     * for example SEEKED goes to seekEvents as SeekEventType.SEEKED. Kinds not listed fall to the
     * default and return false.
     */
    public boolean dispatchEvent(@NonNull EventKind eventType, @NonNull PlayerEvent event) {

        switch (eventType) {
            case RELATED_PLAY:
                return viewEvents.dispatch(ViewEventType.PLAY, event);
            case RELATED_CLOSE:
                return viewEvents.dispatch(ViewEventType.CLOSE, event);
            case RELATED_OPEN:
                return viewEvents.dispatch(ViewEventType.OPEN, event);
            case CAPTION_TEXT:
                return captionEvents.dispatch(CaptionEventType.CAPTION_TEXT, event);
            case CAPTIONS_LIST:
                return captionEvents.dispatch(CaptionEventType.CAPTIONS_LIST, event);
            case CAPTIONS_CHANGED:
                return captionEvents.dispatch(CaptionEventType.CAPTIONS_CHANGED, event);
            case META:
                return metadataEvents.dispatch(MetadataEventType.META, event);
            case METADATA_CUE_PARSED:
                return metadataEvents.dispatch(MetadataEventType.METADATA_CUE_PARSED, event);
            case BUFFER_CHANGE:
                return miscEvents.dispatch(BufferEventType.BUFFER_CHANGE, event);
            case CONTROLS:
                return controlsEvents.dispatch(ControlsEventType.CONTROLS, event);
            case CONTROLBAR_VISIBILITY:
                return controlsEvents.dispatch(ControlsEventType.CONTROLBAR_VISIBILITY, event);
            case PLAYLIST_COMPLETE:
                return playlistEvents.dispatch(PlaylistEventType.PLAYLIST_COMPLETE, event);
            case COMPLETE:
                return playbackEvents.dispatch(PlaybackEventType.COMPLETE, event);
            case DISPLAY_CLICK:
                return controlsEvents.dispatch(ControlsEventType.DISPLAY_CLICK, event);
            case FIRST_FRAME:
                return playbackEvents.dispatch(PlaybackEventType.FIRST_FRAME, event);
            case SEEKED:
                return seekEvents.dispatch(SeekEventType.SEEKED, event);
            case PLAYBACK_RATE_CHANGED:
                return playbackEvents.dispatch(PlaybackEventType.PLAYBACK_RATE_CHANGED, event);
            // VIEWABLE goes to rateEvents, not placeholderEffect, even though both fields are
            // ViewabilityEventBus.
            case VIEWABLE:
                return rateEvents.dispatch(ViewabilityEventType.VIEWABLE, event);

            // These three metadata kinds are not dispatched: the event object is cast to a
            // listener type and added to a set, so true means newly added and false means already
            // present; an event of the wrong type throws ClassCastException.
            case IN_PLAYLIST_TIMED_METADATA:
                ChangeListener changeListener = (ChangeListener) event;
                return ((CopyOnWriteArraySet) analyticsModel.c).add(changeListener);

            case EVENT_MESSAGE_METADATA:
                NotifyListener notifyListener = (NotifyListener) event;
                return cache.listeners.add(notifyListener);

            case EXTERNAL_METADATA:
                FlushEnder flushEnder = (FlushEnder) event;
                return overlayModel.flushEnders.add(flushEnder);

            // Picture-in-picture open and close go through menuEvents using MenuEventType
            // constants.
            case PIP_OPEN:
                return menuEvents.dispatch(MenuEventType.OPEN, event);
            case PIP_CLOSE:
                return menuEvents.dispatch(MenuEventType.CLOSE, event);
            case READY:
                return setupEvents.dispatch(SetupEventType.READY, event);
            case SETUP_ERROR:
                return setupEvents.dispatch(SetupEventType.SETUP_ERROR, event);
            case PLAYLIST:
                return playlistEvents.dispatch(PlaylistEventType.PLAYLIST, event);
            case PLAYLIST_ITEM:
                return playlistEvents.dispatch(PlaylistEventType.PLAYLIST_ITEM, event);
            case PLAY:
                return playbackEvents.dispatch(PlaybackEventType.PLAY, event);
            case PAUSE:
                return playbackEvents.dispatch(PlaybackEventType.PAUSE, event);
            case BUFFER:
                return playbackEvents.dispatch(PlaybackEventType.BUFFER, event);
            case IDLE:
                return playbackEvents.dispatch(PlaybackEventType.IDLE, event);
            case WARNING:
                return playbackEvents.dispatch(PlaybackEventType.WARNING, event);
            case ERROR:
                return playbackEvents.dispatch(PlaybackEventType.ERROR, event);
            case SEEK:
                return seekEvents.dispatch(SeekEventType.SEEK, event);
            case TIME:
                return seekEvents.dispatch(SeekEventType.TIME, event);
            case FULLSCREEN:
                return fullscreenEvents.dispatch(ResizeEventType.FULLSCREEN, event);
            case CAST:
                return castEvents.dispatch(CastEventType.CAST, event);
            case LEVELS:
                return qualityEvents.dispatch(QualityEventType.LEVELS, event);
            case LEVELS_CHANGED:
                return qualityEvents.dispatch(QualityEventType.LEVELS_CHANGED, event);
            case VISUAL_QUALITY:
                return qualityEvents.dispatch(QualityEventType.VISUAL_QUALITY, event);
            case AUDIO_TRACKS:
                return audioEvents.dispatch(AudioEventType.AUDIO_TRACKS, event);
            case MUTE:
                return volumeEvents.dispatch(VolumeEventType.MUTE, event);
            case VOLUME:
                return volumeEvents.dispatch(VolumeEventType.VOLUME, event);
            case AUDIO_TRACK_CHANGED:
                return audioEvents.dispatch(AudioEventType.AUDIO_TRACK_CHANGED, event);
            case AD_BREAK_START:
                return adEvents.dispatch(AdEventType.AD_BREAK_START, event);
            case AD_BREAK_END:
                return adEvents.dispatch(AdEventType.AD_BREAK_END, event);
            case AD_BREAK_IGNORED:
                return adEvents.dispatch(AdEventType.AD_BREAK_IGNORED, event);
            case AD_CLICK:
                return adEvents.dispatch(AdEventType.AD_CLICK, event);
            case AD_COMPANIONS:
                return adEvents.dispatch(AdEventType.AD_COMPANIONS, event);
            case AD_LOADED:
                return adEvents.dispatch(AdEventType.AD_LOADED, event);
            case AD_LOADED_XML:
                return adEvents.dispatch(AdEventType.AD_LOADED_XML, event);
            case AD_COMPLETE:
                return adEvents.dispatch(AdEventType.AD_COMPLETE, event);
            case AD_ERROR:
                return adEvents.dispatch(AdEventType.AD_ERROR, event);
            case AD_WARNING:
                return adEvents.dispatch(AdEventType.AD_WARNING, event);
            case AD_IMPRESSION:
                return adEvents.dispatch(AdEventType.AD_IMPRESSION, event);
            case AD_META:
                return adEvents.dispatch(AdEventType.AD_META, event);
            case AD_PAUSE:
                return adEvents.dispatch(AdEventType.AD_PAUSE, event);
            case AD_PLAY:
                return adEvents.dispatch(AdEventType.AD_PLAY, event);
            case AD_REQUEST:
                return adEvents.dispatch(AdEventType.AD_REQUEST, event);
            case AD_SCHEDULE:
                return adEvents.dispatch(AdEventType.AD_SCHEDULE, event);
            case AD_SKIPPED:
                return adEvents.dispatch(AdEventType.AD_SKIPPED, event);
            case AD_STARTED:
                return adEvents.dispatch(AdEventType.AD_STARTED, event);
            case AD_TIME:
                return adEvents.dispatch(AdEventType.AD_TIME, event);
            // BEFORE_PLAY and BEFORE_COMPLETE are delivered on the ad bus alongside the AD_*
            // kinds.
            case BEFORE_PLAY:
                return adEvents.dispatch(AdEventType.BEFORE_PLAY, event);
            case BEFORE_COMPLETE:
                return adEvents.dispatch(AdEventType.BEFORE_COMPLETE, event);
            case AD_VIEWABLE_IMPRESSION:
                return adEvents.dispatch(AdEventType.AD_VIEWABLE_IMPRESSION, event);

            default:
                return false;
        }
    }

    /**
     * Stops playback through the controls controller without touching listeners or config.
     */
    public void reset() {
        ((CenterControlsController) this.playerController).stop();
    }

    /**
     * Sends a JavaScript call string whose boolean literal matches paused; both branches pass the
     * same two true flags.
     */
    public void pauseAd(boolean paused) {
        if (paused) {
            ((com.longtailvideo.jwplayer.f.g_2)this.adsManager.player).a("playerInstance.pauseAd(true);", true, true);
        }
        else {
            ((com.longtailvideo.jwplayer.f.g_2)this.adsManager.player).a("playerInstance.pauseAd(false);", true, true);
        }

    }

    /**
     * Returns true only when the activity was re-launched and the close trigger script was sent;
     * any other path returns false, and some of them report an error code first.
     */
    public boolean enterPictureInPicture() {
        final AdSessionTracker adController = (AdSessionTracker) this.adSessionTracker;
        ItemEventHandler pipReporter = adController.reporter;
        boolean entered = false;
        // Picture-in-picture is attempted only on API level 26 or higher and only when the tracker
        // says it is supported; otherwise error 309101 is reported.
        if (Build.VERSION.SDK_INT >= 26 && adController.isPipSupported()) {
            // When an activity is registered but not active, the method returns false without
            // reporting anything.
            if (adController.activity != null && adController.isActive()) {
                ActionBar actionBar = adController.actionBar;
                if (actionBar != null) {
                    actionBar.hide();
                }

                Intent pip = new Intent();
                Activity activity = adController.activity;
                // The intent targets the activity's own class, so with the reorder flag below the
                // existing instance is brought forward instead of a new screen being opened.
                pip.setClass(activity, activity.getClass());
                // FLAG_ACTIVITY_REORDER_TO_FRONT
                pip.setFlags(131072);
                startActivitySafely(adController.activity, pip);
                AdsHelper script = adController.script;
                String command = "playerInstance.".concat("trigger('close', {});");
                ScriptArg[] args = new ScriptArg[0];
                com.longtailvideo.jwplayer.f.g_2 player = (com.longtailvideo.jwplayer.f.g_2) script.player;
                // entered is set before the script call, so it stays true only if the call returns
                // normally; an exception from player.a propagates out of this method.
                entered = true;
                player.a(command, true, true, args);
            } else if (adController.activity == null) {
                pipReporter.reportError("Error Code: 309102 Activity was not registered for picture in picture", 309102);
            }
        } else {
            pipReporter.reportError("Error Code: 309101 Picture in picture is not supported", 309101);
        }
        return entered;
    }

    /**
     * Clears the ad state's enabled flag whenever an ad state exists, for both true and false, and
     * then passes suspended on to the coordinator.
     */
    public void setPlaybackSuspended(boolean suspended) {
        AdState adState = this.adsModel.state;
        if (adState != null) {
            adState.config.enabled = false;
        }

        this.playerState.setSuspended(suspended);

    }

    /**
     * Seeking is ignored while an ad is active; otherwise it goes to the controller with the
     * position unchanged.
     */
    public void seek(double position) {
        if (this.playerModel.adActive) {
            return;
        }
        ((CenterControlsController) this.playerController).seekTo(position);
    }

    /**
     * Teardown: marks the handler destroyed, posts DestroyTask, detaches both viewability buses,
     * releases every controls view model and unbinds the track binder from its playlist owner and
     * track.
     */
    @Override
    public void onAction() {
        this.destroyed = true;

        DestroyTask destroyTask = new DestroyTask(this, 9);
        this.handler.post(destroyTask);
        // Removing these two buses mirrors onReset, which adds the same two back.
        this.lifecycleHandler.viewabilityBuses.remove(this.placeholderEffect);
        this.lifecycleHandler.viewabilityBuses.remove(this.rateEvents);


        PlayerControlsBuilder builder = this.controlsHolder.builder;
        Iterator iterator = builder.components.values().iterator();

        while(iterator.hasNext()) {
            BaseViewModel viewModel = (BaseViewModel)iterator.next();
            viewModel.release();
        }

        // The map is cleared after each model is released, so a second teardown finds nothing to
        // release.
        builder.components.clear();

        TrackBinder binder = this.trackBinder;
        provider.ExoPlaybackController track = binder.track;
        // The analytics listener is detached only when a track is bound; with no track only the
        // owner unbinding below runs.
        if (track != null) {
            ((app.player4.ExoPlaybackController)track.getPlaybackEngine()).detachAnalyticsListener(null);
        }

        ((PlaylistManager) binder.owner).listeners.remove(binder);
        binder.owner = null;
        binder.track = null;

    }

    /**
     * Listeners get onPaused only while the session tracker reports inactive; when it is active
     * nothing is sent.
     */
    @Override
    public void onRefresh() {
        if (!((AdSessionTracker) this.adSessionTracker).isActive()) {
            PlayerListener listener;
            for (Iterator iterator = this.listeners.iterator(); iterator.hasNext(); listener.onPaused()) {
                listener = (PlayerListener)iterator.next();
            }
        }
    }

    /**
     * Re-adds the two viewability buses removed in onAction and then tells every listener it has
     * resumed.
     */
    @Override
    public void onReset() {
        this.lifecycleHandler.viewabilityBuses.add(this.placeholderEffect);
        this.lifecycleHandler.viewabilityBuses.add(this.rateEvents);

        for (PlayerListener listener : this.listeners) {
            listener.onResumed();
        }
    }

    /**
     * Logs the call, does nothing for a null intent and otherwise starts the activity; a null
     * activity is not checked.
     */
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Validates the media ID, stores the rebuilt config in the player model, applies it to the
     * controls on the main thread, rebuilds the set of visible control types and finally hands the
     * config to the coordinator. After teardown it does nothing.
     */
    public void applyConfig(@NonNull PlayerConfig newConfig) {
        if (this.destroyed) {
            return;
        }

        PlayerConfig.b_2 configBuilder = new PlayerConfig.b_2(newConfig);
        // A null or empty ID skips the check and the builder keeps whatever value it copied.
        // "ab12CD34" passes: eight letters and digits. "ab-12345" fails on the hyphen and "abc123"
        // fails on length 6.
        String mediaId = newConfig.p;
        if (!TextUtils.isEmpty(mediaId)) {
            if (mediaId != null && mediaId.matches("^[a-zA-Z0-9]*$") && mediaId.length() == 8) {
                configBuilder.t = mediaId;
            } else {
                String message = JsStrings.concat(mediaId,
                        " is an invalid ID string. JW Platform requires IDs to be 8-character alphanumerics only.");
                // An invalid ID is cleared rather than passed on, and a WARNING carrying the
                // message and index -1 is sent through the reporter.
                configBuilder.t = null;
                ItemEventHandler dispatcher = this.reporter;
                TaggedIndexEvent warning = new TaggedIndexEvent(null, message, -1);
                dispatcher.dispatch(PlaybackEventType.WARNING, warning);
            }
        }

        // The stored config is a second build made from a builder seeded with the first build's
        // result.
        PlayerConfig builtConfig = configBuilder.a();
        PlayerConfig config = new PlayerConfig.b_2(builtConfig).a();

        this.playerModel.config = config;

        ControlsAttacher controls = this.controlsHolder;
        PlayerControlsBuilder container = controls.builder;

        ControlsModule uiHost = container.uiHost;
        // Both flags are reset before the controls config is applied.
        uiHost.attached = false;
        uiHost.restored = false;

        // Apply Controls Config
        if (Looper.myLooper() == Looper.getMainLooper()) {
            container.applyConfig(config);
        } else {
            ConfigTask configTask = new ConfigTask(2, container, config);
            container.mainHandler.post(configTask);
        }

        // Each true flag adds one SubmenuType, so a config with only the first two flags set
        // yields OVERLAY and CONTROLBAR; the new set replaces visibleTypes rather than merging
        // with it.
        com.jwplayer.pub.api.configuration.a_2 s = config.s;
        HashSet set = new HashSet<>();
        if (s.a_6) set.add(SubmenuType.OVERLAY);
        if (s.b) set.add(SubmenuType.CONTROLBAR);
        if (s.c) set.add(SubmenuType.CENTER_CONTROLS);
        if (s.d) set.add(SubmenuType.NEXT_UP);
        if (s.e) set.add(SubmenuType.SIDE_SEEK);
        if (s.f) set.add(SubmenuType.LOGO_VIEW);
        if (s.g) set.add(SubmenuType.ERROR);
        if (s.h) set.add(SubmenuType.PLAYLIST);
        if (s.m) set.add(SubmenuType.SETTINGS_MENU);
        if (s.i) set.add(SubmenuType.SETTINGS_QUALITY_SUBMENU);
        if (s.j) set.add(SubmenuType.SETTINGS_CAPTIONS_SUBMENU);
        if (s.k) set.add(SubmenuType.SETTINGS_PLAYBACK_SUBMENU);
        if (s.l) set.add(SubmenuType.SETTINGS_AUDIOTRACKS_SUBMENU);
        if (s.n) set.add(SubmenuType.PLAYER_CONTROLS_CONTAINER);
        if (s.o) set.add(SubmenuType.CASTING_MENU);
        if (s.p) set.add(SubmenuType.CHAPTERS);
        if (s.q) set.add(SubmenuType.ADS_CONTROL);

        ControlsState controlsModel = controls.state;
        controlsModel.visibleTypes = set;

        BeforePlayEvent beforePlayEvent = new BeforePlayEvent();
        // On the main thread every SubmenuType value is passed to setEnabled in turn; otherwise an
        // ApplyControlsTask with the BeforePlayEvent is posted, which is the only place that event
        // object is used.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            SubmenuType[] menuTypes = SubmenuType.values();
            int numMenus = menuTypes.length;

            for (int i = 0; i < numMenus; ++i) {
                BeforePlayEvent.setEnabled(controlsModel, menuTypes[i]);
            }
        } else {
            ApplyControlsTask applyControlsTask = new ApplyControlsTask(controls, beforePlayEvent);
            controls.handler.post(applyControlsTask);
        }

        // The coordinator gets the config last, after the player model and controls state have
        // been updated.
        this.playerState.applyConfig(config);
    }

    /**
     * For IMA DAI ads the config is rebuilt with the current playlist index and sent back through
     * applyConfig, which does nothing if the handler is destroyed. Other ad types reset the model
     * to an idle, non-ad state, stop the script player and restore the controls.
     */
    public void resetForAd() {
        PlayerState playerModel = this.playerModel;
        if (playerModel.adType == ads.EventCategory.IMA_DAI) {
            PlayerConfig.b_2 configBuilder = new PlayerConfig.b_2(playerModel.config);
            configBuilder.m = playerModel.playlistIndex;
            PlayerConfig config = configBuilder.a();
            this.applyConfig(config);
        } else {
            CenterControlsController controller = (CenterControlsController) this.playerController;
            PlayerState model = (PlayerState) controller.model;
            // Position, duration and buffered time go back to 0.0 and ready to false, so the model
            // matches a player that has never loaded.
            model.state = PlaybackState.IDLE;
            model.adActive = false;
            model.adType = null;
            model.position = 0.0D;
            model.duration = 0.0D;
            model.bufferedTime = 0.0D;
            model.ready = false;
            controller.script.a("playerInstance.stop();", true, true, new ScriptArg[0]);
            PlayerControlsBuilder containerView = this.controlsBuilder;

            // Restore Controls
            BaseViewModel overlayComponentViewModel = (PlaylistItemViewModel) containerView.components.get(SubmenuType.OVERLAY);
            // Each component is null-checked because the map may not contain that SubmenuType.
            if (overlayComponentViewModel != null) {
                overlayComponentViewModel.setVisible(Boolean.TRUE);
            }

            HashMap<SubmenuType, BaseViewModel> components = containerView.components;
            app.viewmodel.PlayerViewModel controlBarComponentViewModel = (app.viewmodel.PlayerViewModel) components.get(SubmenuType.CONTROLBAR);
            // The control bar is hidden while isAdPlaying is set to true, and the center controls
            // are reset below.
            if (controlBarComponentViewModel != null) {
                controlBarComponentViewModel.isAdPlaying = true;
                controlBarComponentViewModel.setVisible(Boolean.FALSE);
            }

            app.viewmodel.PlayerControlsViewModel controlsComponentViewModel = (app.viewmodel.PlayerControlsViewModel) components
                    .get(SubmenuType.CENTER_CONTROLS);
            if (controlsComponentViewModel != null) {
                controlsComponentViewModel.resetState();
            }
        }

    }

}
