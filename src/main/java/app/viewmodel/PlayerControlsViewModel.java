package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.controls.ControlsApi;
import app.controls.ControlsConfig;
import app.controls.PlayerControlsBuilder.CastingDataSource;
import app.events.ChildAttachListener;
import app.events.DurationListener;
import app.events.ItemResetListener;
import app.events.MessageListener;
import app.events.ObserverRemover;
import app.events.PrepareListener;
import app.events.ProgressListener;
import app.events.QueueListener;
import app.events.ReadyListener;
import app.events.ResetListener;
import app.events.SinkBinder;
import app.events.SourceAttachListener;
import app.events.StartListener;
import app.events.SubscriptionListener;
import app.events.SyncListener;
import app.events.TrackListener;
import app.player3.PlayerHolder;
import app.player3.PlayerState;

import centercontrols.CenterControls;

import com.jwplayer.a.g_2;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import events.AdEventType;
import events.CastEventType;
import events.CaptionEventType;
import events.PlaybackEventType;
import events.PlaylistEventType;
import events.SeekEventType;
import events.SetupEventType;

import feed.PlaylistItemFeed;

import host.ControlsHost;

import media.MediaHandle;

import player.events.CategoryEvent;
import player.events.DetailEvent;
import player.events.LabeledEvent;
import player.events.NamedIndexEvent;
import player.events.PauseEvent;
import player.events.PlaylistEvent;
import player.events.PlaylistItemChangedEvent;
import player.events.PlaylistItemEvent;
import player.events.PositionEvent;
import player.events.SubscriptionEvent;
import player.events.TimeEvent;
import player.events.VolumeEvent;

import player.interaction.PlaybackState;

import playback.controller.ExoPlaybackController;

import registry.AdEventBus;
import registry.CastEventRegistry;
import registry.CaptionEventRegistry;
import registry.PlaybackEventRegistry;
import registry.PlaylistEventRegistry;
import registry.SeekEventRegistry;
import registry.SettingsBus;
import registry.SetupEventRegistry;

import wrapper.PlayerWrapper;

/**
 * View model for the player's control overlay. It turns setup, playback, playlist, seek, ad,
 * caption and cast events into LiveData flags for the views. unsubscribe must run before release,
 * because release nulls the registries that unsubscribe calls.
 */
public final class PlayerControlsViewModel extends PlayerSettingViewModel implements SinkBinder, ObserverRemover, 
        SubscriptionListener, QueueListener, StartListener, SyncListener, ProgressListener,
        ResetListener, SourceAttachListener, PrepareListener, MessageListener, ChildAttachListener, 
        ReadyListener, ItemResetListener, DurationListener, TrackListener {

    public final PlayerState state;
    
    public final MutableLiveData<Boolean> loadingVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> bufferVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> seekEnabled = new MutableLiveData<>();
    public final MutableLiveData<Boolean> rewindVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> forwardVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> playVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> controlsVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> timeVisible = new MutableLiveData<>();
    public final MutableLiveData<String> titleText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> prevEnabled = new MutableLiveData<>();
    public final MutableLiveData<String> subtitleText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> nextEnabled = new MutableLiveData<>();
    public final MutableLiveData<Boolean> adMessageVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> durationVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> castingVisible = new MutableLiveData<>();
    
    public PlayerConfig config;
    public MediaHandle mediaHandle;
    public CastingDataSource playlistListener;
    public PlayerHolder playerState;
    public final CenterControls eventBus;
    public PlaylistItemFeed playlistItemFeed;
    public SetupEventRegistry lifecycleEvents;
    public PlaybackEventRegistry playerEvents;
    public PlaylistEventRegistry playlistEvents;
    public SeekEventRegistry timeEvents;
    public AdEventBus adEvents;
    public CaptionEventRegistry captionEvents;
    /**
     * Set by onSync and setDuration and cleared only by resetState. While it is set, onProgress
     * keeps prev and next disabled.
     */
    public boolean seeking = false;
    public boolean playPending = false;
    public boolean adBreakActive = false;
    public boolean autoAdvance;
    public boolean playlistChanging = false;
    public final CastEventRegistry castEvents;
    public int currentItemIndex = 0;
    /**
     * bufferingError and errorRecovering are driven only by onTrack. While bufferingError is set,
     * reset and attachSource leave rewind and forward unchanged.
     */
    public boolean bufferingError = false;
    public boolean errorRecovering = false;
    /**
     * Updated by attachChild and 0 until then. seekEnabled is true only when this is above 1.
     */
    public int playlistSize = 0;
    public boolean pendingAutoPlay;

    public PlayerControlsViewModel(@NonNull ControlsHost viewModelHost,
                                   @NonNull PlayerHolder playerState,
                                   @NonNull CenterControls eventBus,
                                   @NonNull PlaylistItemFeed playlistItemFeed,
                                   @NonNull SetupEventRegistry lifecycleEvents,
                                   @NonNull SettingsBus settingsBus,
                                   @NonNull PlaybackEventRegistry playerEvents,
                                   @NonNull PlaylistEventRegistry playlistEvents,
                                   @NonNull SeekEventRegistry timeEvents,
                                   @NonNull AdEventBus adEvents,
                                   @NonNull CaptionEventRegistry captionEvents,
                                   @NonNull CastEventRegistry castEvents,
                                   @NonNull ControlsConfig controlsConfig,
                                   @NonNull ControlsApi controlsApi,
                                   PlayerState state,
                                   @NonNull CastingDataSource castingDataSource) {
        super(settingsBus, controlsApi, viewModelHost, controlsConfig, state);
        this.state = state;
        this.playlistListener = castingDataSource;
        this.playerState = playerState;
        this.eventBus = eventBus;
        this.playlistItemFeed = playlistItemFeed;
        this.lifecycleEvents = lifecycleEvents;
        this.playerEvents = playerEvents;
        this.playlistEvents = playlistEvents;
        this.timeEvents = timeEvents;
        this.adEvents = adEvents;
        this.captionEvents = captionEvents;
        this.castEvents = castEvents;
    }
    
    @Override
    public void onMessage(PlaylistItemChangedEvent playlistItemEvent) {
        PlaylistItem currentItem = playlistItemEvent.item;
        String title = "";
        String description = "";

        if (currentItem.b != null){
            title = currentItem.b;
        }

        if (currentItem.c != null) {
            description = currentItem.c;
        }

        titleText.m(title);
        subtitleText.m(description);
        currentItemIndex = playlistItemEvent.index;
        isSuppressed = false;
    }

    @Override
    public void subscribe(PlayerConfig config) {
        super.subscribe(config);

        this.config = config;

        loadingVisible.m(false);
        bufferVisible.m(false);
        seekEnabled.m(false);
        rewindVisible.m(false);
        playVisible.m(false);
        forwardVisible.m(false);
        controlsVisible.m(false);
        timeVisible.m(false);
        durationVisible.m(false);
        // The casting indicator starts shown while every other control flag starts false.
        castingVisible.m(true);

        // Lifecycle events
        lifecycleEvents.register(SetupEventType.READY, this);
        lifecycleEvents.register(SetupEventType.SETUP_ERROR, this);
        
        // Player events
        playerEvents.register(PlaybackEventType.ERROR, this);
        playerEvents.register(PlaybackEventType.PLAY, this);
        playerEvents.register(PlaybackEventType.PAUSE, this);
        playerEvents.register(PlaybackEventType.BUFFER, this);

        // Playlist events
        playlistEvents.register(PlaylistEventType.PLAYLIST_COMPLETE, this);
        playlistEvents.register(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEvents.register(PlaylistEventType.PLAYLIST, this);
        
        // Time events
        timeEvents.register(SeekEventType.SEEKED, this);
        timeEvents.register(SeekEventType.SEEK, this);
        timeEvents.register(SeekEventType.TIME, this);
        
        // Ad events
        adEvents.register(AdEventType.AD_BREAK_START, this);
        adEvents.register(AdEventType.AD_BREAK_END, this);
        
        // Caption events
        captionEvents.register(CaptionEventType.CAPTIONS, this);
        
        // Cast events
        castEvents.register(CastEventType.CAST, this);
        
        titleText.m("");
        subtitleText.m("");

        // A null config flag counts as true, so prev and next stay enabled unless the config sets
        // them false. onProgress and attachSource use the same rule.
        Boolean showPrev = config.h;
        prevEnabled.m(showPrev != null ? showPrev : true);
        Boolean showNext = config.i;
        nextEnabled.m(showNext != null ? showNext : true);

        autoAdvance = config.s.o;
    }

    @Override
    public void prepare() {
        playlistChanging = false;
        setVisible(!state.controlsBlocked && !isSuppressed);
        
        playVisible.m(true);
        loadingVisible.m(false);
        bufferVisible.m(false);
        seekEnabled.m(false);
        rewindVisible.m(false);
        forwardVisible.m(false);
        controlsVisible.m(false);
        Boolean showPrev = config.h;
        prevEnabled.m(showPrev != null ? showPrev : true);
        Boolean showNext = config.i;
        nextEnabled.m(showNext != null ? showNext : true);
        castingVisible.m(false);
    }

    @Override
    public void attachChild(PlaylistEvent playlistevent) {
        playlistSize = playlistevent.items.size();
    }

    @Override
    public void onReady() {
        resetState();
    }

    /**
     * Puts the overlay into its loading state and forces it visible, ignoring blocking and
     * suppression. playPending makes the next attachSource recompute visibility and call
     * refreshControls exactly once.
     */
    public void resetState() {
        seeking = false;
        isSuppressed = false;
        playlistChanging = true;
        playPending = true;
        loadingVisible.m(true);
        bufferVisible.m(false);
        playVisible.m(false);
        controlsVisible.m(false);
        seekEnabled.m(false);
        rewindVisible.m(false);
        forwardVisible.m(false);
        castingVisible.m(true);
        prevEnabled.m(false);
        nextEnabled.m(false);
        adMessageVisible.m(false);
        setVisible(true);
    }

    /**
     * True when buffering, errored, paused or complete, or when controls are forced. Blocking or
     * suppression overrides all of these, and a state outside those four without force gives
     * false.
     */
    public boolean canShowControls() {
        return (state.playbackState == PlaybackState.BUFFERING
            || state.playbackState == PlaybackState.ERROR
            || (state.controlsForced
            || state.playbackState == PlaybackState.PAUSED
            || state.playbackState == PlaybackState.COMPLETE))
            && !state.controlsBlocked && !isSuppressed;
    }

    /**
     * Hides every control and the casting indicator. Only the container follows canShowControls.
     */
    public void resetAfterError() {
        setVisible(canShowControls());
        seekEnabled.m(false);
        rewindVisible.m(false);
        forwardVisible.m(false);
        playVisible.m(false);
        controlsVisible.m(false);
        loadingVisible.m(false);
        bufferVisible.m(false);
        adMessageVisible.m(false);
        castingVisible.m(false);
    }

    @Override
    public void onSubscription(SubscriptionEvent subscriptionEvent) {
        // playVisible is read before it is cleared below. Rewind and forward show only if the play
        // button was hidden before, with null counting as hidden.
        Boolean playShown = playVisible.e();
        boolean wasPlayVisible = playShown != null ? playShown : false;
        seekEnabled.m(playlistSize > 1);
        rewindVisible.m(!wasPlayVisible);
        forwardVisible.m(!wasPlayVisible);
        playVisible.m(false);
        loadingVisible.m(false);
        bufferVisible.m(false);
        controlsVisible.m(true);

        // An inactive subscription replaces the controls with the loading indicator, and the
        // container visibility is still recomputed afterwards.
        if (!subscriptionEvent.active) {
            loadingVisible.m(true);
            bufferVisible.m(false);
            controlsVisible.m(false);
        }

        setVisible(canShowControls());
    }

    @Override
    public void onTrack(PositionEvent positionEvent) {
        if (positionEvent.endTime == -1 && bufferingError || positionEvent.endTime < -1 && errorRecovering) {
            return;
        }

        if (positionEvent.endTime < -1) {
            errorRecovering = true;
            rewindVisible.m(true);
            forwardVisible.m(true);
        } else {
            errorRecovering = false;
        }

        if (positionEvent.endTime == -1) {
            bufferingError = true;
            rewindVisible.m(false);
            forwardVisible.m(false);
        } else {
            bufferingError = false;
        }
    }

    @Override
    public void onProgress(TimeEvent timeEvent) {
        durationVisible.m(timeEvent.visible);
        timeVisible.m(timeEvent.visible);
        Boolean showPrev = config.h;
        prevEnabled.m((showPrev != null ? showPrev : true) && !seeking);
        Boolean showNext = config.i;
        nextEnabled.m((showNext != null ? showNext : true) && !seeking);
    }

    @Override
    public void reset() {
        setVisible(!(state.controlsBlocked || isSuppressed));
        loadingVisible.m(true);
        bufferVisible.m(false);
        controlsVisible.m(false);
        playVisible.m(false);
        seekEnabled.m(playlistSize > 1);

        if (!bufferingError) {
            rewindVisible.m(true);
            forwardVisible.m(true);
        }
    }

    @Override
    public void release() {
        super.release();

        playerState = null;
        playlistItemFeed = null;
        lifecycleEvents = null;
        playerEvents = null;
        playlistEvents = null;
        timeEvents = null;
        adEvents = null;
        captionEvents = null;
        playlistListener = null;
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();

        lifecycleEvents.unregister(SetupEventType.SETUP_ERROR, this);
        lifecycleEvents.unregister(SetupEventType.READY, this);

        playerEvents.unregister(PlaybackEventType.PLAY, this);
        playerEvents.unregister(PlaybackEventType.PAUSE, this);
        playerEvents.unregister(PlaybackEventType.ERROR, this);
        playerEvents.unregister(PlaybackEventType.BUFFER, this);

        playlistEvents.unregister(PlaylistEventType.PLAYLIST_COMPLETE, this);
        playlistEvents.unregister(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEvents.unregister(PlaylistEventType.PLAYLIST, this);

        timeEvents.unregister(SeekEventType.SEEK, this);
        timeEvents.unregister(SeekEventType.SEEKED, this);
        timeEvents.unregister(SeekEventType.TIME, this);

        adEvents.unregister(AdEventType.AD_BREAK_START, this);
        adEvents.unregister(AdEventType.AD_BREAK_END, this);

        captionEvents.unregister(CaptionEventType.CAPTIONS, this);
        castEvents.unregister(CastEventType.CAST, this);

        config = null;
    }

    @Override
    public void onSync(NamedIndexEvent syncEvent) {
        seeking = true;
        resetAfterError();
    }

    @Override
    public void setDuration(LabeledEvent labeledEvent) {
        seeking = true;
        resetAfterError();
    }

    @Override
    public void bindSink(CategoryEvent categoryEvent) {
        adBreakActive = false;
        playPending = true;
    }

    @Override
    public void removeObserver(DetailEvent detailEvent) {
        adBreakActive = true;
        castingVisible.m(false);
        setVisible(false);
    }

    @Override
    public void resetItem(VolumeEvent volumeEvent) {
        g_2 castSession = playerState.castSession;

        if (castSession != null && castSession.a()) {
            return;
        }

        setVisible(true);
    }

    @Override
    public void start() {
        setVisible(!state.controlsBlocked && !isSuppressed && !adBreakActive);
        playVisible.m(false);
        loadingVisible.m(false);
        bufferVisible.m(false);
        controlsVisible.m(true);
    }

    @Override
    public void enqueue(PauseEvent startEvent) {
        g_2 castSession = playerState.castSession;

        if (castSession != null && castSession.a()) {
            return;
        }

        setVisible(false);
    }

    @Override
    public void setSuppressed(boolean state) {
        if (isSuppressed == state) {
            return;
        }

        isSuppressed = state;
        setVisible(canShowControls());
    }

    @Override
    public void attachSource(PlaylistItemEvent playlistItemEvent) {
        playlistChanging = false;
        castingVisible.m(false);
        loadingVisible.m(false);
        bufferVisible.m(true);

        if (!bufferingError) {
            rewindVisible.m(true);
            forwardVisible.m(true);
        }

        controlsVisible.m(false);
        playVisible.m(false);
        seekEnabled.m(playlistSize > 1);
        Boolean showPrev = config.h;
        prevEnabled.m((showPrev != null ? showPrev : true) && !((ExoPlaybackController)((PlayerWrapper)playerState.player).controller).isNavigationBlocked());
        Boolean showNext = config.i;
        nextEnabled.m((showNext != null ? showNext : true) && !((ExoPlaybackController)((PlayerWrapper)playerState.player).controller).isNavigationBlocked());
        adMessageVisible.m(pendingAutoPlay);

        // The flag is cleared before refreshControls, so one arming by resetState or bindSink
        // gives exactly one refresh.
        if (playPending) {
            playPending = false;
            setVisible(!state.controlsBlocked && !isSuppressed);
            refreshControls();
        }
    }
}
