package app.controls;

import app.tasks.CaptionsChangedEvent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.framework.SessionManager;
import com.jwplayer.pub.api.configuration.PlayerConfig;

import app.ads.JsBridgeHost;

import app.viewmodel.AdStateViewModel;
import app.viewmodel.AdsController;
import app.viewmodel.AudioTrackViewModel;
import app.viewmodel.BaseViewModel;
import app.viewmodel.CaptionsSubmenuViewModel;
import app.viewmodel.CastingViewModel;
import app.viewmodel.ChaptersViewModel;
import app.viewmodel.ErrorViewModel;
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

import app.player3.PlayerHolder;

import app.api.AdsHost;
import app.api.AudioTrackController;
import app.api.PlayerApi;
import app.api.PlayerApiImpl;
import app.api.SettingsManager;
import app.cast.CastController;
import app.cast.CastState;
import app.context.ContextHolder;
import app.display.DisplayHelper;
import app.events.PlaybackStateHolder;
import app.filter.SubmenuFilter;
import app.hub.EventsHub;
import app.mapper.ChapterSource;
import app.quality.QualityController;
import app.res.StringResources;
import app.source.SourceProvider;
import app.timeline.Timeline;
import player.interaction.SubmenuType;

/**
 * Builds one view model per SubmenuType and keeps it in components under that key. Each key holds
 * at most one model, so a second put for a key replaces the first.
 */
public final class PlayerControlsBuilder {

    public final Timeline timeline;
    public final SettingsManager settingsManager;
    public final com.longtailvideo.jwplayer.f.b_2 statsLogger;
    public final JsBridgeHost adsManager;
    public final AdsHost adsController;
    public final MediaRouter mediaRouter;
    public final SessionManager castSession;
    public final UiHost uiHost;
    public final PlaybackStateHolder playbackState;
    public final PlayerHolder playerHolder;
    public final EventsHub eventsHub;
    public final QualityController qualityController;
    public final AudioTrackController audioTrackController;
    public final ContextHolder appContextRef;
    public final CastController controller;
    public final HashMap<SubmenuType, BaseViewModel> components;
    public final ContextHolder contextHolder;
    public final SourceProvider sourceProvider;
    public final PlayerApi playerApi;
    public final DisplayHelper displayHelper;
    public final ChapterSource chapterSource;
    public final ArrayList controlList;
    public final Handler mainHandler;

    /**
     * Every field is assigned before buildComponents runs, because building reads these fields and
     * may happen inside this constructor.
     */
    public PlayerControlsBuilder(
            ContextHolder contextHolder,
            CastController controller,
            SourceProvider sourceProvider,
            PlayerHolder playerHolder,
            PlayerApiImpl playerApi,
            Handler mainHandler,
            UiHost uiHost,
            ArrayList controlList,
            EventsHub eventsHub,
            MediaRouter mediaRouter,
            SessionManager castSession,
            PlaybackStateHolder playbackState,
            ChapterSource chapterSource,
            DisplayHelper displayHelper,
            QualityController qualityController,
            AudioTrackController audioTrackController,
            ContextHolder appContextRef,
            SettingsManager settingsManager,
            Timeline nextUpController,
            JsBridgeHost adsManager,
            AdsHost adsController,
            com.longtailvideo.jwplayer.f.b_2 statsLogger) {

        // Created first because buildComponents, which can run within this constructor, fills this
        // map.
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
            // Off the main thread the build is only posted, so components and controlList are
            // still unfilled when the constructor returns. They stay that way until the main
            // looper runs the posted task.
            mainHandler.post(new androidx.lifecycle.b_2(this, 1));
        }
    }

    /**
     * The order is fixed by constructor arguments. The four submenus come before the settings
     * menu. The settings menu, settings listener and captions event come before the control bar.
     * The control bar and center controls come before the playlist and casting models. Calling
     * this again replaces every map entry and appends another control bar to controlList.
     */
    public final void buildComponents() {

        final AdStateViewModel adStateViewModel =
                new AdStateViewModel(
                        sourceProvider.playbackBus,
                        appContextRef,
                        sourceProvider.positionBus,
                        sourceProvider.adEventBus,
                        sourceProvider.stateBus);

        components.put(SubmenuType.PLAYER_CONTROLS_CONTAINER, adStateViewModel);

        final NextUpViewModel2 nextUpViewModel =
                new NextUpViewModel2(sourceProvider.playbackBus);
        nextUpViewModel.playlist = new ArrayList<>();
        nextUpViewModel.position = -1.0;
        nextUpViewModel.duration = -1.0;
        nextUpViewModel.dismissed = false;
        nextUpViewModel.displayed = false;
        nextUpViewModel.playlistBus = sourceProvider.positionBus;
        nextUpViewModel.timeBus = sourceProvider.mediaBus;
        nextUpViewModel.itemBus = sourceProvider.queueBus;
        nextUpViewModel.adBus = sourceProvider.adEventBus;
        nextUpViewModel.cache = displayHelper;
        nextUpViewModel.nextUpController = timeline;
        nextUpViewModel.timeSource = playerApi;
        nextUpViewModel.imageData = new MutableLiveData<>();
        nextUpViewModel.titleData = new MutableLiveData<>();
        nextUpViewModel.remainingLive = new MutableLiveData<>();
        nextUpViewModel.errorBus = sourceProvider.stateBus;

        components.put(SubmenuType.NEXT_UP, nextUpViewModel);


        final SideSeekViewModel sideSeekViewModel =
                new SideSeekViewModel(playerApi, uiHost, sourceProvider.playbackBus);

        components.put(SubmenuType.SIDE_SEEK, sideSeekViewModel);

        final AdsController adsViewModel =
                new AdsController(
                        sourceProvider.playbackBus,
                        uiHost, controller,
                        uiHost,
                        playerHolder.playerState);

        adsViewModel.adEvents = sourceProvider.adEventBus;
        adsViewModel.adsAvailable = new MutableLiveData<>(false);

        components.put(SubmenuType.LOGO_VIEW, adsViewModel);

        final ErrorViewModel errorViewModel =
                new ErrorViewModel(sourceProvider.playbackBus);
        errorViewModel.playEventSource = sourceProvider.stateBus;
        errorViewModel.playlistEventSource = sourceProvider.positionBus;
        errorViewModel.setupEventSource = sourceProvider.errorBus;
        errorViewModel.errorMessage = new MutableLiveData<>();
        errorViewModel.errorCode = new MutableLiveData<>();

        components.put(SubmenuType.ERROR, errorViewModel);

        final PlaylistItemViewModel playlistItem =
                new PlaylistItemViewModel(sourceProvider.playbackBus);
        playlistItem.playBus = sourceProvider.stateBus;
        playlistItem.playlistBus = sourceProvider.positionBus;
        playlistItem.beforePlayBus = sourceProvider.adEventBus;
        playlistItem.readyBus = sourceProvider.errorBus;
        playlistItem.itemBus = sourceProvider.itemBus;
        playlistItem.seekBus = sourceProvider.seekBus;
        playlistItem.playerModel = playerHolder;
        playlistItem.paused = false;
        playlistItem.titleData = new MutableLiveData<>();
        playlistItem.visibleA = new MutableLiveData<>();
        playlistItem.subtitleData = new MutableLiveData<>();
        playlistItem.visibleB = new MutableLiveData<>();
        playlistItem.imageData = new MutableLiveData<>();

        components.put(SubmenuType.OVERLAY, playlistItem);

        // The center controls need cast state before the casting model exists, so each getter
        // looks it up in components at call time rather than holding a reference.
        final CastingDataSource castingState =
                new CastingDataSource() {
                    public MutableLiveData<CastState> getCastState() {
                        CastingViewModel cast = (CastingViewModel) components.get(SubmenuType.CASTING_MENU);
                        if (cast != null) {
                            return cast.castState;
                        }
                        // Until CASTING_MENU is built, each call returns a new, unstored LiveData.
                        // An observer attached to it never sees later cast changes.
                        return new MutableLiveData<CastState>(CastState.DISCONNECTED);
                    }
                    public MutableLiveData<String> getCastName() {
                        CastingViewModel cast = (CastingViewModel) components.get(SubmenuType.CASTING_MENU);
                        if (cast != null) {
                            return cast.castDeviceName;
                        }
                        // Same rule as the cast state: an empty name in a fresh LiveData that is
                        // never updated.
                        return new MutableLiveData<String>("");
                    }
                };

        // Receives castingState while CASTING_MENU is still absent, which is why the lookup is
        // deferred.
        final PlayerControlsViewModel playerControlsModel =
                new PlayerControlsViewModel(
                        controller,
                        playerHolder,
                        playerApi,
                        displayHelper,
                        sourceProvider.errorBus,
                        sourceProvider.playbackBus,
                        sourceProvider.stateBus,
                        sourceProvider.positionBus,
                        sourceProvider.mediaBus,
                        sourceProvider.adEventBus,
                        sourceProvider.itemBus,
                        sourceProvider.seekBus,
                        uiHost,
                        uiHost,
                        playerHolder.playerState,
                        castingState);

        components.put(SubmenuType.CENTER_CONTROLS, playerControlsModel);

        final ArrayList<MenuListener> nextUpList = new ArrayList();
        nextUpList.add(nextUpViewModel);
        final CaptionsSubmenuViewModel captionsMenu =
                new CaptionsSubmenuViewModel(
                        sourceProvider.playbackBus,
                        SubmenuType.SETTINGS_CAPTIONS_SUBMENU,
                        uiHost);
        captionsMenu.progressBus = sourceProvider.progressBus;
        captionsMenu.positionBus = sourceProvider.positionBus;
        captionsMenu.settingsManager = settingsManager;

        components.put(SubmenuType.SETTINGS_CAPTIONS_SUBMENU, captionsMenu);

        // Reads the static field so its class is initialized
        Object kbps = QualityLevelViewModel.bitratePattern;

        final QualityLevelViewModel qualityMenuViewModel =
                new QualityLevelViewModel(
                        sourceProvider.playbackBus,
                        SubmenuType.SETTINGS_QUALITY_SUBMENU,
                        uiHost);
        qualityMenuViewModel.autoLabel = "Auto";
        qualityMenuViewModel.contextHolder = contextHolder;
        qualityMenuViewModel.levelsBus = sourceProvider.levelsBus;
        qualityMenuViewModel.playlistBus = sourceProvider.positionBus;
        qualityMenuViewModel.qualityController = qualityController;
        qualityMenuViewModel.qualityLabel = new MutableLiveData<>();

        components.put(SubmenuType.SETTINGS_QUALITY_SUBMENU, qualityMenuViewModel);

        final AudioTrackViewModel audioTrackMenuViewModel =
                new AudioTrackViewModel(
                        sourceProvider.playbackBus,
                        SubmenuType.SETTINGS_AUDIOTRACKS_SUBMENU,
                        uiHost);
        audioTrackMenuViewModel.audioTrackState = new MutableLiveData<>();
        audioTrackMenuViewModel.audioTrackBus = sourceProvider.audioTrackBus;
        audioTrackMenuViewModel.playlistBus = sourceProvider.positionBus;
        audioTrackMenuViewModel.trackController = audioTrackController;

        components.put(SubmenuType.SETTINGS_AUDIOTRACKS_SUBMENU, audioTrackMenuViewModel);

        final PlaybackRateViewModel playbackRateMenuViewModel =
                new PlaybackRateViewModel(
                        playerHolder.playerState,
                        playerApi,
                        sourceProvider.stateBus,
                        sourceProvider.positionBus,
                        sourceProvider.mediaBus,
                        sourceProvider.playbackBus,
                        uiHost);

        components.put(SubmenuType.SETTINGS_PLAYBACK_SUBMENU, playbackRateMenuViewModel);

        final ArrayList<BaseViewModel> optionMenuList = new ArrayList();
        optionMenuList.add(playerControlsModel);

        final ArrayList<BaseViewModel> optionMenuListKt = optionMenuList;

        // Wraps the quality, captions, audio-track and playback-rate models created above, so
        // those must be built first.
        final PlaybackViewModel settingsMenuViewModel =
                new PlaybackViewModel(
                        sourceProvider.playbackBus,
                        sourceProvider.positionBus,
                        sourceProvider.itemBus,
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

        // Both methods read SETTINGS_MENU from components on every call, so they follow whatever
        // model is stored under that key at the time.
        final SettingsListener settingsListener =
                new SettingsListener() {
                    public void setSuppressed(boolean suppressed) {
                        BaseViewModel settingsMenu = components.get(SubmenuType.SETTINGS_MENU);
                        // Posting makes setVisible run on the handler's thread whatever thread
                        // calls this. The flag is passed through unchanged, and a missing settings
                        // menu ends in a no-op because DeferredCallback skips a null model.
                        mainHandler.post(new DeferredCallback(settingsMenu, suppressed));
                    }
                    // Returns false when the settings menu is absent or its enabled value is null,
                    // never throwing on either.
                    public boolean isEnabled() {
                        BaseViewModel settingsMenu = components.get(SubmenuType.SETTINGS_MENU);
                        if (settingsMenu != null) {
                            Boolean enabled = settingsMenu.playerSettings.isEnabled();
                            if (enabled != null) {
                                return enabled.booleanValue();
                            }
                        }
                        return false;
                    }
                };

        final CaptionsChangedEvent captionsChangedEvent =
                new CaptionsChangedEvent(this, 2);

        final ChaptersViewModel chaptersViewModel =
                new ChaptersViewModel(
                        sourceProvider.playbackBus,
                        sourceProvider.itemBus,
                        chapterSource,
                        eventsHub,
                        playerApi);

        ChaptersListener chaptersListener =
                new ChaptersListener() {
                };

        components.put(SubmenuType.CHAPTERS, chaptersViewModel);

        // Takes settingsMenuViewModel, settingsListener and captionsChangedEvent, which all must
        // exist before this point.
        final PlayerViewModel controlBar =
                new PlayerViewModel(
                        mainHandler,
                        controller,
                        playerHolder,
                        playerApi,
                        timeline,
                        sourceProvider.errorBus,
                        sourceProvider.stateBus,
                        sourceProvider.positionBus,
                        sourceProvider.loadBus,
                        sourceProvider.itemBus,
                        sourceProvider.mediaBus,
                        sourceProvider.progressBus,
                        sourceProvider.controlBus,
                        sourceProvider.playbackBus,
                        appContextRef,
                        sourceProvider.adEventBus,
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

        // Appended to the caller-owned list, so anything already in it is kept.
        controlList.add(controlBar);

        components.put(SubmenuType.CONTROLBAR, controlBar);

        // The playlist model gets the control bar, center controls and next-up model in this
        // order. The casting model below gets only the first two.
        final ArrayList<BaseViewModel> exposeList = new ArrayList();
        exposeList.add(controlBar);
        exposeList.add(playerControlsModel);
        exposeList.add(nextUpViewModel);

        components.put(SubmenuType.PLAYLIST, new PlaylistViewModel(
                        contextHolder,
                        sourceProvider.playbackBus,
                        sourceProvider.positionBus,
                        sourceProvider.queueBus,
                        sourceProvider.stateBus,
                        sourceProvider.itemBus,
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
                        sourceProvider.playbackBus,
                        playerApi,
                        playerHolder.playerState,
                        exposeListKt,
                        uiHost,
                        mediaRouter,
                        castSession,
                        sourceProvider.stateBus,
                        statsLogger);

        components.put(SubmenuType.CASTING_MENU, castingMenuViewModel);

        PlayerConfig2 adsControlViewModel =
                new PlayerConfig2(sourceProvider.playbackBus);
        adsControlViewModel.playerHolder = playerHolder;
        adsControlViewModel.uiHost = uiHost;
        adsControlViewModel.adLoading = new MutableLiveData<>();
        adsControlViewModel.adClickUrl = new MutableLiveData<>("");
        // The default ad title is read once at build time. contextHolder.context must be an
        // android Context here, or the cast throws ClassCastException.
        adsControlViewModel.adTitle = new MutableLiveData<>(((Context) contextHolder.context).getString(StringResources.jwplayer_advertising_ad_default));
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
        adsControlViewModel.adBus = sourceProvider.adEventBus;
        adsControlViewModel.itemBus = sourceProvider.itemBus;
        adsControlViewModel.adPlayer = sourceProvider.playbackBus;
        adsControlViewModel.adsManager = adsManager;
        adsControlViewModel.adsController = adsController;

        components.put(SubmenuType.ADS_CONTROL, adsControlViewModel);
    }

    /**
     * Walks SubmenuType.values() instead of the HashMap, so models subscribe in enum declaration
     * order rather than hash order.
     */
    public final void applyConfig(PlayerConfig config) {
        for (SubmenuType type : SubmenuType.values()) {
            // Types listed in SubmenuFilter.excluded never subscribe, even when a model was built
            // for them.
            if (!SubmenuFilter.excluded.contains(type)) {
                BaseViewModel model = components.get(type);
                // Types without a model are skipped, which includes every type when this runs
                // before a posted build has happened.
                if (model != null) {
                    model.subscribe(config);
                }
            }
        }
    }

    public interface SettingsListener {
    }
    public interface ChaptersListener {
    }
    public interface CastingDataSource {
    }
    public interface ComponentFactory {
    }
}
