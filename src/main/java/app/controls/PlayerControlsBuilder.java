/*
 * Builds the player's control view models, stores each under a SubmenuType key in one shared map,
 * and later pushes a player config to them. The constructor stores its collaborators and runs the
 * build on the main thread, either directly or through a post to the handler. Each model is wired
 * to event buses taken from the subscriber set and to shared controllers, and some models receive
 * other models or lists of them. Cross-model links such as the casting state source and the
 * settings listener look up the map when they are called, not when they are built. applyConfig
 * then walks the enum and subscribes each model that is present and not excluded.
 */
package app.controls;

import app.tasks.CaptionsChangedEvent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.framework.SessionManager;
import com.jwplayer.pub.api.configuration.PlayerConfig;

import bridge.JsBridgeHost;

import app.viewmodel.AdStateViewModel;
import app.viewmodel.AdsController;
import app.viewmodel.AudioTrackViewModel;
import app.viewmodel.BaseViewModel;
import app.viewmodel.CaptionsSubmenuViewModel;
import app.viewmodel.CastingViewModel;
import app.viewmodel.ChaptersViewModel;
import app.viewmodel.ErrorViewModel;
import app.viewmodel.NextUpViewModel;
import app.viewmodel.NextUpViewModel2;
import app.viewmodel.PlaybackRateViewModel;
import app.viewmodel.PlaybackViewModel;
import app.viewmodel.PlayerConfig2;
import app.viewmodel.PlayerControlsViewModel;
import app.viewmodel.PlayerViewModel;
import app.viewmodel.PlaylistItemViewModel;
import app.viewmodel.PlaylistViewModel;
import app.viewmodel.QualityLevelViewModel;
import app.viewmodel.SideSeekViewModel;

import java.util.ArrayList;
import java.util.HashMap;

import player.PlayerCoordinator;

import advertising.AdLoader;
import app.cast.CastState;
import app.context.ContextHolder;
import app.filter.SubmenuFilter;
import app.player2.CompositeLoader;
import buses.HandlerEventBus;
import callbacks.SubscriberSet;
import clock.ClockProvider;
import com.brivotor.core.R;
import content.ContentController;
import controls.ControlsModule;
import loaders.SettingsLoader;
import playback.CenterControlsController;
import playback.PlaybackBinder;
import playback.PlayerController;
import playback.StreamController;
import session.SessionBinding;
import player.interaction.SubmenuType;

public final class PlayerControlsBuilder {

    /**
     * Filled from the nextUpController parameter, then handed to the next-up, control bar and
     * playlist models.
     */
    public final ContentController timeline;
    public final StreamController settingsManager;
    public final com.longtailvideo.jwplayer.f.b_2 statsLogger;
    public final JsBridgeHost adsManager;
    public final PlayerController adsController;
    public final MediaRouter mediaRouter;
    public final SessionManager castSession;
    public final ControlsModule uiHost;
    public final HandlerEventBus playbackState;
    public final PlayerCoordinator playerHolder;
    public final ClockProvider eventsHub;
    public final CompositeLoader qualityController;
    public final PlaybackBinder audioTrackController;
    public final ContextHolder appContextRef;
    public final SettingsLoader controller;
    /**
     * Registry of the built view models, filled by buildComponents and read by applyConfig and by
     * the anonymous listeners at call time. Each key is put only once, so no entry is overwritten.
     */
    public final HashMap<SubmenuType, BaseViewModel> components;
    public final ContextHolder contextHolder;
    public final SubscriberSet sourceProvider;
    public final CenterControlsController playerApi;
    public final SessionBinding displayHelper;
    public final AdLoader chapterSource;
    /**
     * Owned by the caller; the build adds the control bar model to it, which exposes that model
     * outside this class.
     */
    public final ArrayList controlList;
    /**
     * Used both to defer the build when construction happens off the main thread and to post the
     * settings menu's visibility changes.
     */
    public final Handler mainHandler;

    /**
     * Every field is assigned before the build starts, because buildComponents reads them. Off the
     * main thread the build is only posted, so the constructor returns with an empty components
     * map, and an applyConfig call made before the post runs finds no models.
     */
    public PlayerControlsBuilder(
            ContextHolder contextHolder,
            SettingsLoader controller,
            SubscriberSet sourceProvider,
            PlayerCoordinator playerHolder,
            CenterControlsController playerApi,
            Handler mainHandler,
            ControlsModule uiHost,
            ArrayList controlList,
            ClockProvider eventsHub,
            MediaRouter mediaRouter,
            SessionManager castSession,
            HandlerEventBus playbackState,
            AdLoader chapterSource,
            SessionBinding displayHelper,
            CompositeLoader qualityController,
            PlaybackBinder audioTrackController,
            ContextHolder appContextRef,
            StreamController settingsManager,
            ContentController nextUpController,
            JsBridgeHost adsManager,
            PlayerController adsController,
            com.longtailvideo.jwplayer.f.b_2 statsLogger) {

        this.components = new HashMap<>();

        this.controller = controller;
        this.contextHolder = contextHolder;
        this.sourceProvider = sourceProvider;
        this.playerApi = playerApi;
        this.displayHelper = displayHelper;
        this.mainHandler = mainHandler;
        this.uiHost = uiHost;
        this.controlList = controlList;
        this.castSession = castSession;
        this.playbackState = playbackState;
        this.chapterSource = chapterSource;
        this.qualityController = qualityController;
        this.audioTrackController = audioTrackController;
        this.appContextRef = appContextRef;
        this.playerHolder = playerHolder;
        this.settingsManager = settingsManager;
        this.timeline = nextUpController;
        this.eventsHub = eventsHub;
        this.mediaRouter = mediaRouter;
        this.adsManager = adsManager;
        this.adsController = adsController;
        this.statsLogger = statsLogger;

        // The components are built on the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            buildComponents();
        } else {
            // Runs buildComponents once the handler processes the post, after the constructor has
            // returned.
            mainHandler.post(this::buildComponents);
        }
    }

    /**
     * Creates the view models in a fixed order and registers each one. Later models take earlier
     * ones as arguments: the captions, quality, audio and rate menus go into the settings model,
     * and that model goes into the control bar. Reordering these steps would pass references that
     * are not built yet.
     */
    public final void buildComponents() {

        final AdStateViewModel adStateViewModel =
                new AdStateViewModel(
                        sourceProvider.playbackEvents,
                        appContextRef,
                        sourceProvider.playlistEvents,
                        sourceProvider.adEvents,
                        sourceProvider.itemEvents);

        components.put(SubmenuType.PLAYER_CONTROLS_CONTAINER, adStateViewModel);

        // Built with only the playback bus, then configured field by field before it is
        // registered.
        final NextUpViewModel2 nextUpViewModel =
                new NextUpViewModel2(sourceProvider.playbackEvents);
        // Starts with an empty playlist, both time values at -1.0, not dismissed, and its
        // visibility LiveData set to false.
        nextUpViewModel.playlist = new ArrayList<>();
        nextUpViewModel.position = -1.0;
        nextUpViewModel.duration = -1.0;
        nextUpViewModel.dismissed = false;
        nextUpViewModel.uiVisible.setValue(false);
        // playlistEvents feeds both playlistBus and itemBus on this model.
        nextUpViewModel.playlistBus = sourceProvider.playlistEvents;
        nextUpViewModel.timeBus = sourceProvider.seekEvents;
        nextUpViewModel.itemBus = sourceProvider.playlistEvents;
        nextUpViewModel.adBus = sourceProvider.adEvents;
        nextUpViewModel.cache = displayHelper;
        nextUpViewModel.nextUpController = timeline;
        nextUpViewModel.timeSource = playerApi;
        nextUpViewModel.imageData = new MutableLiveData<>();
        nextUpViewModel.titleData = new MutableLiveData<>();
        nextUpViewModel.remainingLive = new MutableLiveData<>();
        nextUpViewModel.errorBus = sourceProvider.itemEvents;

        components.put(SubmenuType.NEXT_UP, nextUpViewModel);


        final SideSeekViewModel sideSeekViewModel =
                new SideSeekViewModel(playerApi, uiHost, sourceProvider.playbackEvents);

        components.put(SubmenuType.SIDE_SEEK, sideSeekViewModel);

        // uiHost fills two constructor parameters, and the player state comes from the
        // coordinator.
        final AdsController adsViewModel =
                new AdsController(
                        sourceProvider.playbackEvents,
                        uiHost, controller,
                        uiHost,
                        playerHolder.playerState);

        adsViewModel.adEvents = sourceProvider.adEvents;
        // Starts at false so observers see a defined value before any ad event arrives.
        adsViewModel.adsAvailable = new MutableLiveData<>(false);

        components.put(SubmenuType.LOGO_VIEW, adsViewModel);

        // The error message and code LiveData start without a value until the item, playlist or
        // setup buses report something.
        final ErrorViewModel errorViewModel =
                new ErrorViewModel(sourceProvider.playbackEvents);
        errorViewModel.playEventSource = sourceProvider.itemEvents;
        errorViewModel.playlistEventSource = sourceProvider.playlistEvents;
        errorViewModel.setupEventSource = sourceProvider.setupEvents;
        errorViewModel.errorMessage = new MutableLiveData<>();
        errorViewModel.errorCode = new MutableLiveData<>();

        components.put(SubmenuType.ERROR, errorViewModel);

        final PlaylistItemViewModel playlistItem =
                new PlaylistItemViewModel(sourceProvider.playbackEvents);
        // Buses are mapped by role, not by matching names: adEvents becomes beforePlayBus,
        // resizeEvents becomes itemBus and castEvents becomes adBus.
        playlistItem.playBus = sourceProvider.itemEvents;
        playlistItem.playlistBus = sourceProvider.playlistEvents;
        playlistItem.beforePlayBus = sourceProvider.adEvents;
        playlistItem.readyBus = sourceProvider.setupEvents;
        playlistItem.itemBus = sourceProvider.resizeEvents;
        playlistItem.adBus = sourceProvider.castEvents;
        playlistItem.playerModel = playerHolder;
        playlistItem.paused = false;
        playlistItem.titleData = new MutableLiveData<>();
        playlistItem.visibleA = new MutableLiveData<>();
        playlistItem.subtitleData = new MutableLiveData<>();
        playlistItem.visibleB = new MutableLiveData<>();
        playlistItem.imageData = new MutableLiveData<>();

        components.put(SubmenuType.OVERLAY, playlistItem);

        // Resolves the casting model from the map on every call, because CASTING_MENU is
        // registered near the end of this method, after the center controls model that receives
        // this source. Before that point, or if the entry is absent, each call returns a new
        // LiveData (DISCONNECTED or an empty name) that nothing else updates.
        final CastingDataSource castingState =
                new CastMenuListener(this) {
                    public MutableLiveData<CastState> getCastState() {
                        CastingViewModel cast = (CastingViewModel) components.get(SubmenuType.CASTING_MENU);
                        if (cast != null) {
                            return cast.castState;
                        }
                        return new MutableLiveData<CastState>(CastState.DISCONNECTED);
                    }
                    public MutableLiveData<String> getCastName() {
                        CastingViewModel cast = (CastingViewModel) components.get(SubmenuType.CASTING_MENU);
                        if (cast != null) {
                            return cast.castDeviceName;
                        }
                        return new MutableLiveData<String>("");
                    }
                };

        // Receives castingState instead of the casting model itself, because that model does not
        // exist yet.
        final PlayerControlsViewModel playerControlsModel =
                new PlayerControlsViewModel(
                        controller,
                        playerHolder,
                        playerApi,
                        displayHelper,
                        sourceProvider.setupEvents,
                        sourceProvider.playbackEvents,
                        sourceProvider.itemEvents,
                        sourceProvider.playlistEvents,
                        sourceProvider.seekEvents,
                        sourceProvider.adEvents,
                        sourceProvider.resizeEvents,
                        sourceProvider.castEvents,
                        uiHost,
                        uiHost,
                        playerHolder.playerState,
                        castingState);

        components.put(SubmenuType.CENTER_CONTROLS, playerControlsModel);

        // Carries the next-up model into the settings model.
        final ArrayList<MenuListener> nextUpList = new ArrayList();
        nextUpList.add(nextUpViewModel);
        // The submenu type passed here matches the key it is registered under; the quality and
        // audio menus follow the same pattern.
        final CaptionsSubmenuViewModel captionsMenu =
                new CaptionsSubmenuViewModel(
                        sourceProvider.playbackEvents,
                        SubmenuType.SETTINGS_CAPTIONS_SUBMENU,
                        uiHost);
        // captionEvents arrives as progressBus and playlistEvents arrives as positionBus.
        captionsMenu.progressBus = sourceProvider.captionEvents;
        captionsMenu.positionBus = sourceProvider.playlistEvents;
        captionsMenu.settingsManager = settingsManager;
        captionsMenu.player = playerApi;

        components.put(SubmenuType.SETTINGS_CAPTIONS_SUBMENU, captionsMenu);

        // Reads the static field so its class is initialized
        Object kbps = QualityLevelViewModel.bitratePattern;

        final QualityLevelViewModel qualityMenuViewModel =
                new QualityLevelViewModel(
                        sourceProvider.playbackEvents,
                        SubmenuType.SETTINGS_QUALITY_SUBMENU,
                        uiHost);
        // The automatic-quality label is a fixed English string rather than a resource.
        qualityMenuViewModel.autoLabel = "Auto";
        qualityMenuViewModel.contextHolder = contextHolder;
        // Quality level updates come in through viewEvents.
        qualityMenuViewModel.levelsBus = sourceProvider.viewEvents;
        qualityMenuViewModel.playlistBus = sourceProvider.playlistEvents;
        qualityMenuViewModel.qualityController = qualityController;
        qualityMenuViewModel.qualityLabel = new MutableLiveData<>();

        components.put(SubmenuType.SETTINGS_QUALITY_SUBMENU, qualityMenuViewModel);

        final AudioTrackViewModel audioTrackMenuViewModel =
                new AudioTrackViewModel(
                        sourceProvider.playbackEvents,
                        SubmenuType.SETTINGS_AUDIOTRACKS_SUBMENU,
                        uiHost);
        audioTrackMenuViewModel.audioTrackState = new MutableLiveData<>();
        audioTrackMenuViewModel.audioTrackBus = sourceProvider.audioEvents;
        audioTrackMenuViewModel.playlistBus = sourceProvider.playlistEvents;
        audioTrackMenuViewModel.trackController = audioTrackController;

        components.put(SubmenuType.SETTINGS_AUDIOTRACKS_SUBMENU, audioTrackMenuViewModel);

        final PlaybackRateViewModel playbackRateMenuViewModel =
                new PlaybackRateViewModel(
                        playerHolder.playerState,
                        playerApi,
                        sourceProvider.itemEvents,
                        sourceProvider.playlistEvents,
                        sourceProvider.seekEvents,
                        sourceProvider.playbackEvents,
                        uiHost);

        components.put(SubmenuType.SETTINGS_PLAYBACK_SUBMENU, playbackRateMenuViewModel);

        final ArrayList<BaseViewModel> optionMenuList = new ArrayList();
        optionMenuList.add(playerControlsModel);

        final ArrayList<BaseViewModel> optionMenuListKt = optionMenuList;

        // Takes the four submenu models built just above, so it must be created after them.
        final PlaybackViewModel settingsMenuViewModel =
                new PlaybackViewModel(
                        sourceProvider.playbackEvents,
                        sourceProvider.playlistEvents,
                        sourceProvider.resizeEvents,
                        qualityMenuViewModel,
                        captionsMenu,
                        audioTrackMenuViewModel,
                        playbackRateMenuViewModel,
                        mainHandler,
                        playerApi,
                        playerHolder.playerState,
                        nextUpList,
                        uiHost);

        components.put(SubmenuType.SETTINGS_MENU, settingsMenuViewModel);

        // isEnabled reports false when the settings model is absent or when its enabledState has
        // no value yet.
        final SettingsListener settingsListener =
                new Owner(this) {
                    public void setSuppressed(boolean suppressed) {
                        BaseViewModel settingsMenu = components.get(SubmenuType.SETTINGS_MENU);
                        // The lookup happens at call time and posts even when it finds nothing;
                        // the null check in DeferredCallback's mode 0 turns that case into a
                        // no-op. Posting keeps setVisible on the handler's thread.
                        mainHandler.post(new DeferredCallback(settingsMenu, suppressed));
                    }
                    public boolean isEnabled() {
                        BaseViewModel settingsMenu = components.get(SubmenuType.SETTINGS_MENU);
                        if (settingsMenu != null) {
                            Boolean enabled = settingsMenu.enabledState.getValue();
                            if (enabled != null) {
                                return enabled.booleanValue();
                            }
                        }
                        return false;
                    }
                };

        // Built with this builder and the number 2, and passed only to the control bar.
        final CaptionsChangedEvent captionsChangedEvent =
                new CaptionsChangedEvent(this, 2);

        final ChaptersViewModel chaptersViewModel =
                new ChaptersViewModel(
                        sourceProvider.playbackEvents,
                        sourceProvider.resizeEvents,
                        chapterSource,
                        eventsHub,
                        playerApi);

        // Gives the control bar a way back to this builder, and through it to the components map.
        ChaptersListener chaptersListener =
                new ChaptersListener() {
                    public PlayerControlsBuilder getRegistry() {
                        return PlayerControlsBuilder.this;
                    }
                };

        components.put(SubmenuType.CHAPTERS, chaptersViewModel);

        // Depends on the settings model, the settings listener, the captions event and the
        // chapters listener built above. uiHost again fills two parameters.
        final PlayerViewModel controlBar =
                new PlayerViewModel(
                        mainHandler,
                        controller,
                        playerHolder,
                        playerApi,
                        timeline,
                        sourceProvider.setupEvents,
                        sourceProvider.itemEvents,
                        sourceProvider.playlistEvents,
                        sourceProvider.volumeEvents,
                        sourceProvider.resizeEvents,
                        sourceProvider.seekEvents,
                        sourceProvider.captionEvents,
                        sourceProvider.bufferEvents,
                        sourceProvider.playbackEvents,
                        appContextRef,
                        sourceProvider.adEvents,
                        captionsChangedEvent,
                        settingsListener,
                        settingsMenuViewModel,
                        uiHost,
                        uiHost,
                        eventsHub,
                        playbackState,
                        playerHolder.playerState,
                        chaptersListener,
                        settingsManager);

        // Also appended to the caller's controlList.
        controlList.add(controlBar);

        components.put(SubmenuType.CONTROLBAR, controlBar);

        // The playlist model receives the control bar, center controls and next-up models; the
        // casting model below receives only the first two.
        final ArrayList<BaseViewModel> exposeList = new ArrayList();
        exposeList.add(controlBar);
        exposeList.add(playerControlsModel);
        exposeList.add(nextUpViewModel);

        // The PLAYLIST key holds a NextUpViewModel, while NEXT_UP holds NextUpViewModel2.
        // playlistEvents is passed twice.
        components.put(SubmenuType.PLAYLIST, new NextUpViewModel(
                        contextHolder,
                        sourceProvider.playbackEvents,
                        sourceProvider.playlistEvents,
                        sourceProvider.playlistEvents,
                        sourceProvider.itemEvents,
                        sourceProvider.resizeEvents,
                        playerHolder,
                        displayHelper,
                        playerHolder.playerState,
                        exposeList,
                        timeline,
                        playerApi));

        final ArrayList<BaseViewModel> exposeListKt = new ArrayList();
        exposeListKt.add(controlBar);
        exposeListKt.add(playerControlsModel);

        final CastingViewModel castingMenuViewModel =
                new CastingViewModel(
                        sourceProvider.playbackEvents,
                        playerApi,
                        playerHolder.playerState,
                        exposeListKt,
                        uiHost,
                        mediaRouter,
                        castSession,
                        sourceProvider.itemEvents,
                        statsLogger);

        // From this point on, castingState returns this model's live cast state and device name
        // instead of new defaults.
        components.put(SubmenuType.CASTING_MENU, castingMenuViewModel);

        // Every LiveData below except adLoading starts with a value: empty strings, zero times,
        // index 0, not visible, not playing, not paused, not muted and enabled.
        PlayerConfig2 adsControlViewModel =
                new PlayerConfig2(sourceProvider.playbackEvents);
        adsControlViewModel.playerHolder = playerHolder;
        adsControlViewModel.uiHost = uiHost;
        adsControlViewModel.adLoading = new MutableLiveData<>();
        adsControlViewModel.adClickUrl = new MutableLiveData<>("");
        // Casts the held context to Context to read the default ad title string; a holder that
        // carries another kind of object would throw ClassCastException here.
        adsControlViewModel.adTitle = new MutableLiveData<>(((Context) contextHolder.context).getString(R.string.jwplayer_advertising_ad_default));
        adsControlViewModel.adSkipText = new MutableLiveData<>("");
        adsControlViewModel.adCountdown = new MutableLiveData<>("");
        adsControlViewModel.adDuration = new MutableLiveData<>(0.0);
        adsControlViewModel.adPosition = new MutableLiveData<>(0.0);
        adsControlViewModel.adVisible = new MutableLiveData<>(false);
        adsControlViewModel.adPlaying = new MutableLiveData<>(false);
        adsControlViewModel.adPaused = new MutableLiveData<>(false);
        adsControlViewModel.adIndex = new MutableLiveData<>(0);
        adsControlViewModel.adType = new MutableLiveData<>("");
        adsControlViewModel.adSkipOffset = new MutableLiveData<>("");
        adsControlViewModel.adLabel = new MutableLiveData<>("");
        adsControlViewModel.adEnabled = new MutableLiveData<>(true);
        adsControlViewModel.adMuted = new MutableLiveData<>(false);
        adsControlViewModel.adMessage = new MutableLiveData<>("");
        adsControlViewModel.adRemaining = new MutableLiveData<>(0.0);
        adsControlViewModel.adRemainingTotal = new MutableLiveData<>(0.0);
        adsControlViewModel.adContext = contextHolder;
        adsControlViewModel.adBus = sourceProvider.adEvents;
        adsControlViewModel.itemBus = sourceProvider.resizeEvents;
        adsControlViewModel.adPlayer = sourceProvider.playbackEvents;
        adsControlViewModel.adsManager = adsManager;
        adsControlViewModel.adsController = adsController;

        // Last registration; the map is complete only after this line.
        components.put(SubmenuType.ADS_CONTROL, adsControlViewModel);
    }

    /**
     * Iterates in SubmenuType declaration order, not in insertion order, and skips types listed in
     * SubmenuFilter.excluded as well as types with no model, such as every type before a posted
     * build has run.
     */
    public final void applyConfig(PlayerConfig config) {
        for (SubmenuType type : SubmenuType.values()) {
            if (!SubmenuFilter.excluded.contains(type)) {
                BaseViewModel model = components.get(type);
                if (model != null) {
                    // An excluded type keeps its registered model but never receives the config.
                    model.subscribe(config);
                }
            }
        }
    }

    /**
     * Lets the control bar toggle and query the settings menu without holding a reference to it.
     */
    public interface SettingsListener {
        void setSuppressed(boolean suppressed);

        boolean isEnabled();
    }
    /** The settings listener as the control bar's model holds it; its views reach the builder through it. */
    public abstract static class Owner implements SettingsListener {
        /**
         * Holds the builder passed as this; the anonymous subclass reaches components through its
         * enclosing instance.
         */
        public final PlayerControlsBuilder builder;

        public Owner(PlayerControlsBuilder builder) {
            this.builder = builder;
        }
    }
    /**
     * Its one method returns the builder that created the listener.
     */
    public interface ChaptersListener {
        PlayerControlsBuilder getRegistry();
    }
    /**
     * Hands out the casting model's LiveData, or new default LiveData when that model is absent.
     */
    public interface CastingDataSource {
        MutableLiveData<CastState> getCastState();

        MutableLiveData<String> getCastName();
    }
    /** The cast state source as the center controls' model holds it; its views reach the builder through it. */
    public abstract static class CastMenuListener implements CastingDataSource {
        /**
         * Holds the builder passed as this, like Owner.builder.
         */
        public final PlayerControlsBuilder builder;

        public CastMenuListener(PlayerControlsBuilder builder) {
            this.builder = builder;
        }
    }
    /**
     * Declares no methods.
     */
    public interface ComponentFactory {
    }
}
