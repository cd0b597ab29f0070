/*
 * Drives the center playback controls' LiveData flags from player, playlist, seek, ad, fullscreen
 * and cast events. subscribe stores the config, seeds the flags and registers this one object on
 * each event bus. The handlers then rewrite the flags as events arrive, and they share state such
 * as seeking, playPending, adBreakActive, bufferingError and errorRecovering between calls.
 * Overall visibility goes through setVisible, usually gated by canShowControls or by
 * controlsBlocked and isSuppressed. The calls must come in order: subscribe before any handler
 * that reads config, and unsubscribe before release, because release nulls most of the buses that
 * unsubscribe uses.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import controls.ControlsSource;
import controls.SettingsBus;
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
import player.PlayerCoordinator;
import app.player3.PlayerState;

import playback.CenterControlsController;

import com.jwplayer.a.g_2;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import events.AdEventType;
import events.CastEventType;
import events.ResizeEventType;
import events.PlaybackEventType;
import events.PlaylistEventType;
import events.SeekEventType;
import events.SetupEventType;

import session.SessionBinding;

import media.MediaProvider;

import player.events.CategoryEvent;
import player.events.DetailEvent;
import player.events.LabeledEvent;
import player.events.NamedIndexEvent;
import player.events.PauseEvent;
import events.PlaylistEvent;
import player.events.PlaylistItemEvent2;
import events.PlaylistItemEvent;
import player.events.PositionEvent;
import events.PlayEvent;
import events.TimeEvent;
import player.events.VolumeEvent;

import player.interaction.PlaybackState;

import provider.ExoPlaybackController;

import buses.AdEventBus;
import buses.CastEventBus;
import buses.ResizeEventBus;
import buses.ItemEventBus;
import buses.PlaylistEventBus;
import buses.SeekEventBus;
import buses.EventBus;
import buses.SetupEventBus;

/**
 * One instance serves every listener interface, so all buses deliver to the same object and every
 * handler mutates one shared set of flags.
 */
public final class PlayerControlsViewModel extends PlayerSettingViewModel implements SinkBinder, ObserverRemover, 
        SubscriptionListener, QueueListener, StartListener, SyncListener, ProgressListener,
        ResetListener, SourceAttachListener, PrepareListener, MessageListener, ChildAttachListener, 
        ReadyListener, ItemResetListener, DurationListener, TrackListener {

    /**
     * Shared player state read by canShowControls and the visibility gates: state.state,
     * controlsForced and controlsBlocked.
     */
    public final PlayerState state;
    
    /**
     * Each flag has no value until subscribe seeds it; onSubscribe treats a still-null playVisible
     * as false.
     */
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
    public final MutableLiveData<Boolean> active = new MutableLiveData<>();
    /** An ad's click-through offered on the center controls; none is offered while it is null. */
    public app.tasks.ControlsEvent controlsEvent;
    /** Whether the player can cast (it has a cast controller): the cast button shows only then. */
    public boolean enabled;
    
    /**
     * Set by subscribe and cleared by unsubscribe; prepare, onProgress and attachSource read
     * config.h and config.i from it, so they need it set.
     */
    public PlayerConfig config;
    public MediaProvider mediaHandle;
    public CastingDataSource playlistListener;
    /**
     * Source of castController, which resetItem and enqueue check, and of the active provider that
     * attachSource casts to ExoPlaybackController.
     */
    public PlayerCoordinator playerState;
    public final CenterControlsController eventBus;
    public SessionBinding playlistItemFeed;
    public SetupEventBus lifecycleEvents;
    public ItemEventBus playerEvents;
    public PlaylistEventBus playlistEvents;
    public SeekEventBus timeEvents;
    public AdEventBus adEvents;
    public ResizeEventBus captionEvents;
    /**
     * Set by onSync and setDuration and cleared by resetState; while it is true, onProgress
     * disables prev and next.
     */
    public boolean seeking = false;
    /**
     * Armed by resetState and bindSink; attachSource consumes it once to recompute and re-push
     * visibility.
     */
    public boolean playPending = false;
    /**
     * Set by removeObserver and cleared by bindSink; while it is true, start keeps the controls
     * hidden.
     */
    public boolean adBreakActive = false;
    public boolean autoAdvance;
    public boolean playlistChanging = false;
    public final CastEventBus castEvents;
    public int currentItemIndex = 0;
    /**
     * Set when onTrack sees an endTime of exactly -1; while it is set, reset and attachSource
     * leave rewind and forward unchanged.
     */
    public boolean bufferingError = false;
    /**
     * Set when onTrack sees an endTime below -1, and used there to ignore repeats of that case.
     */
    public boolean errorRecovering = false;
    /**
     * Updated by attachChild; seekEnabled is set true only when the playlist has more than one
     * item.
     */
    public int playlistSize = 0;
    /**
     * attachSource copies it into adMessageVisible.
     */
    public boolean pendingAutoPlay;

    /**
     * Only stores collaborators and registers nothing; settingsBus, controlsApi, viewModelHost,
     * controlsConfig and state go to the superclass, and castingDataSource is kept as
     * playlistListener.
     */
    public PlayerControlsViewModel(@NonNull Object viewModelHost,
                                   @NonNull PlayerCoordinator playerState,
                                   @NonNull CenterControlsController eventBus,
                                   @NonNull SessionBinding playlistItemFeed,
                                   @NonNull SetupEventBus lifecycleEvents,
                                   @NonNull EventBus settingsBus,
                                   @NonNull ItemEventBus playerEvents,
                                   @NonNull PlaylistEventBus playlistEvents,
                                   @NonNull SeekEventBus timeEvents,
                                   @NonNull AdEventBus adEvents,
                                   @NonNull ResizeEventBus captionEvents,
                                   @NonNull CastEventBus castEvents,
                                   @NonNull SettingsBus controlsConfig,
                                   @NonNull ControlsSource controlsApi,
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
    public void onMessage(PlaylistItemEvent2 playlistItemEvent) {
        PlaylistItem currentItem = playlistItemEvent.item;
        String title = "";
        String description = "";

        if (currentItem.b != null){
            title = currentItem.b;
        }

        if (currentItem.description != null) {
            description = currentItem.description;
        }

        titleText.setValue(title);
        subtitleText.setValue(description);
        currentItemIndex = playlistItemEvent.index;
        isSuppressed = false;
    }

    @Override
    public void subscribe(PlayerConfig config) {
        super.subscribe(config);

        this.config = config;

        loadingVisible.setValue(false);
        bufferVisible.setValue(false);
        seekEnabled.setValue(false);
        rewindVisible.setValue(false);
        playVisible.setValue(false);
        forwardVisible.setValue(false);
        controlsVisible.setValue(false);
        timeVisible.setValue(false);
        durationVisible.setValue(false);
        castingVisible.setValue(true);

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
        captionEvents.register(ResizeEventType.FULLSCREEN, this);
        
        // Cast events
        castEvents.register(CastEventType.CAST, this);
        
        titleText.setValue("");
        subtitleText.setValue("");

        Boolean showPrev = config.h;
        prevEnabled.setValue(showPrev != null ? showPrev : true);
        Boolean showNext = config.i;
        nextEnabled.setValue(showNext != null ? showNext : true);

        autoAdvance = config.s.o;
        enabled = playerState.castController != null;
    }

    @Override
    public void prepare() {
        playlistChanging = false;
        setVisible(!state.controlsBlocked && !isSuppressed);
        
        playVisible.setValue(true);
        loadingVisible.setValue(false);
        bufferVisible.setValue(false);
        seekEnabled.setValue(false);
        rewindVisible.setValue(false);
        forwardVisible.setValue(false);
        controlsVisible.setValue(false);
        Boolean showPrev = config.h;
        prevEnabled.setValue(showPrev != null ? showPrev : true);
        Boolean showNext = config.i;
        nextEnabled.setValue(showNext != null ? showNext : true);
        castingVisible.setValue(false);
    }

    @Override
    public void attachChild(PlaylistEvent playlistevent) {
        playlistSize = playlistevent.playlist.size();
    }

    @Override
    public void onReady() {
        resetState();
    }

    /**
     * Loading state: the spinner shows and every other control is hidden or disabled, including
     * prev and next. Visibility is forced on regardless of controlsBlocked. Setting playPending
     * makes the next attachSource re-apply visibility once.
     */
    public void resetState() {
        seeking = false;
        isSuppressed = false;
        playlistChanging = true;
        playPending = true;
        loadingVisible.setValue(true);
        bufferVisible.setValue(false);
        playVisible.setValue(false);
        controlsVisible.setValue(false);
        seekEnabled.setValue(false);
        rewindVisible.setValue(false);
        forwardVisible.setValue(false);
        castingVisible.setValue(true);
        prevEnabled.setValue(false);
        nextEnabled.setValue(false);
        adMessageVisible.setValue(false);
        setVisible(true);
    }

    /**
     * True for BUFFERING, ERROR, PAUSED or COMPLETE, or when controlsForced is set, and only if
     * the controls are neither blocked nor suppressed. For example, PAUSED with controlsBlocked
     * true gives false, and any other state with controlsForced false gives false.
     */
    public boolean canShowControls() {
        return (state.state == PlaybackState.BUFFERING
            || state.state == PlaybackState.ERROR
            || (state.controlsForced
            || state.state == PlaybackState.PAUSED
            || state.state == PlaybackState.COMPLETE))
            && !state.controlsBlocked && !isSuppressed;
    }

    /**
     * Hides every individual control and indicator, while overall visibility follows
     * canShowControls.
     */
    public void resetAfterError() {
        setVisible(canShowControls());
        seekEnabled.setValue(false);
        rewindVisible.setValue(false);
        forwardVisible.setValue(false);
        playVisible.setValue(false);
        controlsVisible.setValue(false);
        loadingVisible.setValue(false);
        bufferVisible.setValue(false);
        adMessageVisible.setValue(false);
        castingVisible.setValue(false);
    }

    @Override
    public void onSubscribe(PlayEvent subscriptionEvent) {
        Boolean playShown = playVisible.getValue();
        boolean wasPlayVisible = playShown != null ? playShown : false;
        seekEnabled.setValue(playlistSize > 1);
        rewindVisible.setValue(!wasPlayVisible);
        forwardVisible.setValue(!wasPlayVisible);
        playVisible.setValue(false);
        loadingVisible.setValue(false);
        bufferVisible.setValue(false);
        controlsVisible.setValue(true);

        if (!subscriptionEvent.active) {
            loadingVisible.setValue(true);
            bufferVisible.setValue(false);
            controlsVisible.setValue(false);
        }

        setVisible(canShowControls());
    }

    @Override
    public void onTrack(PositionEvent positionEvent) {
        // && binds tighter than ||, so this skips a repeat of the same negative case while its
        // flag is still set, such as a second -1 while bufferingError is true.
        if (positionEvent.endTime == -1 && bufferingError || positionEvent.endTime < -1 && errorRecovering) {
            return;
        }

        if (positionEvent.endTime < -1) {
            errorRecovering = true;
            rewindVisible.setValue(true);
            forwardVisible.setValue(true);
        } else {
            errorRecovering = false;
        }

        if (positionEvent.endTime == -1) {
            bufferingError = true;
            rewindVisible.setValue(false);
            forwardVisible.setValue(false);
        } else {
            bufferingError = false;
        }
    }

    @Override
    public void onProgress(TimeEvent timeEvent) {
        durationVisible.setValue(timeEvent.fullscreen);
        timeVisible.setValue(timeEvent.fullscreen);
        Boolean showPrev = config.h;
        prevEnabled.setValue((showPrev != null ? showPrev : true) && !seeking);
        Boolean showNext = config.i;
        nextEnabled.setValue((showNext != null ? showNext : true) && !seeking);
    }

    @Override
    public void reset() {
        setVisible(!(state.controlsBlocked || isSuppressed));
        loadingVisible.setValue(true);
        bufferVisible.setValue(false);
        controlsVisible.setValue(false);
        playVisible.setValue(false);
        seekEnabled.setValue(playlistSize > 1);

        if (!bufferingError) {
            rewindVisible.setValue(true);
            forwardVisible.setValue(true);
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

        captionEvents.unregister(ResizeEventType.FULLSCREEN, this);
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
        castingVisible.setValue(false);
        setVisible(false);
    }

    @Override
    public void resetItem(VolumeEvent volumeEvent) {
        g_2 castSession = playerState.castController;

        if (castSession != null && castSession.a()) {
            return;
        }

        setVisible(true);
    }

    @Override
    public void start() {
        setVisible(!state.controlsBlocked && !isSuppressed && !adBreakActive);
        playVisible.setValue(false);
        loadingVisible.setValue(false);
        bufferVisible.setValue(false);
        controlsVisible.setValue(true);
    }

    @Override
    public void enqueue(PauseEvent startEvent) {
        g_2 castSession = playerState.castController;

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
        castingVisible.setValue(false);
        loadingVisible.setValue(false);
        bufferVisible.setValue(true);

        if (!bufferingError) {
            rewindVisible.setValue(true);
            forwardVisible.setValue(true);
        }

        controlsVisible.setValue(false);
        playVisible.setValue(false);
        seekEnabled.setValue(playlistSize > 1);
        Boolean showPrev = config.h;
        prevEnabled.setValue((showPrev != null ? showPrev : true) && !((ExoPlaybackController) playerState.controllerHolder.activeProvider).isAd);
        Boolean showNext = config.i;
        nextEnabled.setValue((showNext != null ? showNext : true) && !((ExoPlaybackController) playerState.controllerHolder.activeProvider).isAd);
        adMessageVisible.setValue(pendingAutoPlay);

        // Only the first attachSource after resetState or bindSink recomputes visibility and
        // re-pushes it; later calls leave it as it is.
        if (playPending) {
            playPending = false;
            setVisible(!state.controlsBlocked && !isSuppressed);
            refreshControls();
        }
    }

    /** Hands the current visibility to the center controls' views again (their observers re-apply it). */
    public void refreshControls() {
        // LiveData notifies observers on every setValue, even an equal value, and that is what
        // makes this re-push reach the views.
        visible.setValue(visible.getValue());
    }
}
