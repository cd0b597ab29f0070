package app.viewmodel;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.AdapterController;
import adapters.ResourceLoader;
import bus.EventBus;
import captions.CaptionKind;
import chaptermodel.Chapter;
import chapters.ChaptersViewModel;
import com.google.android.gms.internal.ads.u9_2;
import com.google.android.gms.internal.ads.v9_2;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import components.ComponentRegistry;
import components.PlayerDimensions;
import components.UiController;
import controller.PlaybackState;
import controller.PlayerController;
import core.PlayerInstance;
import app.events.CueListener;
import cuetracking.CueStore;
import dispatchers.AdEventBus;
import dispatchers.AdPlaybackEventBus;
import dispatchers.AudioEventBus;
import dispatchers.CaptionEventBus;
import dispatchers.PlaybackEventBus;
import dispatchers.PlaylistEventBus;
import dispatchers.SeekEventBus;
import dispatchers.SeekRangeEventBus;
import dispatchers.SetupEventBus;
import dispatchers.ViewModelScope;
import dispatchers.VolumeEventBus;
import player.events.CaptionsEvent;
import player.events.CategoryEvent;
import player.events.DetailEvent;
import player.events.LabeledEvent;
import events.MetaEvent;
import player.events.NamedIndexEvent;
import player.events.PauseEvent;
import events.PlaylistEvent;
import events.PlaylistItemEvent;
import player.events.PlaylistItemEvent2;
import events.PositionChangedEvent;
import player.events.PositionEvent;
import events.RateChangeEvent;
import events.ResultEvent;
import events.TimeEvent;
import events.VolumeEvent;
import events.AdEventType;
import eventtypes.AdPlaybackEventType;
import eventtypes.AudioEventType;
import events.CaptionEventType;
import events.PlaybackEventType;
import events.PlaylistEventType;
import events.SeekEventType;
import events.SetupEventType;
import events.VolumeEventType;
import holders.ControllerHolder;
import player.interaction.InteractionSource;
import interaction.MediaSource;
import player.interaction.MediaSource2;
import app.events.BufferListener;
import app.events.ChildAttachListener;
import app.events.DurationListener;
import app.events.ItemResetListener;
import app.events.MessageListener;
import app.events.ObserverRemover;
import app.events.PositionListener;
import app.events.PrepareListener;
import app.events.ProgressListener;
import app.events.QueueListener;
import app.events.ReadyListener;
import app.events.RendererListener;
import listeners.ResetListener;
import app.events.ResultListener;
import app.events.ResumeListener;
import app.events.SinkBinder;
import app.events.SourceAttachListener;
import app.events.StartListener;
import app.events.SyncListener;
import app.events.TrackListener;
import app.events.TrackSwitchListener;
import model.ContentInfo2;
import playback.controller.ExoPlaybackController;
import refs.EventRef;
import seek.SeekRangeInfo;
import seekrange.SeekRangeEvent;
import seekrange.SeekRangeEventType;
import seekrange.SeekRangeListener;
import state.StateManager;
import state.StreamType;
import tasks.TaskRunner;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the player controls overlay from player events and publishes timeline, caption, playlist,
 * chapter and ad state as LiveData for the UI. It receives events only between subscribe and
 * unsubscribe, and release must come after unsubscribe.
 */
public final class PlayerViewModel extends PlayerSettingViewModel implements SeekRangeListener, InteractionSource.Listener, SinkBinder, ObserverRemover, PositionListener, StartListener, ResultListener, BufferListener, SyncListener, ResumeListener, ProgressListener, TrackSwitchListener, ResetListener, SourceAttachListener, RendererListener, PrepareListener, MessageListener, ChildAttachListener, ReadyListener, QueueListener, ItemResetListener, DurationListener, TrackListener, CueListener, EventBus.Listener {
    public boolean isAutoStart;
    public boolean isAutoAdvance;
    public boolean isAdPlaying = false;
    public int playlistIndex = 0;
    public int playlistSize = 0;
    public int captionIndex = 0;
    public PlaybackEventBus playbackEvents;
    public PlaylistEventBus playlistEvents;
    public VolumeEventBus stateEvents;
    public final AudioEventBus audioEvents;
    public SeekEventBus seekEvents;
    public CaptionEventBus captionEvents;
    public AdPlaybackEventBus adEvents;
    public SetupEventBus lifecycleEvents;
    @NonNull
    public final EventRef lifecycleHolder;
    public AdEventBus adBreakEvents;
    public PlayerController playerController;
    public final PlaybackState playbackState;
    public final ResourceLoader resourceLoader;
    public EventBus eventBus;
    public final ComponentRegistry.ComponentFactory componentFactory;
    public final ComponentRegistry.SettingsListener settingsListener;
    public final LifecycleAdEffect lifecycleAdEffect;
    public final Handler mainHandler;
    public final CueStore cueStore;
    public SeekRangeEventBus seekRangeEvents;
    public final ComponentRegistry.ChaptersListener chaptersListener;
    public AdapterController adapterController;

    public final MutableLiveData<Double> positionSeconds;
    public final MutableLiveData<Double> durationSeconds;
    public final MutableLiveData<Boolean> autoStartLive;
    public final MutableLiveData<Boolean> hasCaptions;
    public final MutableLiveData<Boolean> captionsEnabled;
    public final MutableLiveData<Boolean> isReady;
    public final MutableLiveData<Boolean> isLive;
    public final MutableLiveData<Boolean> isDvr;
    public final MutableLiveData<StreamType> streamType;
    public final MutableLiveData<Boolean> canGoNext;
    public final MutableLiveData<Boolean> hasPlaylist;
    public final MutableLiveData<Boolean> isCasting;
    public final MutableLiveData<Boolean> isChaptersVisible;
    public final MutableLiveData<Boolean> isMuted;
    public final MutableLiveData<Boolean> isAdsLoaded;
    public final MutableLiveData<Boolean> isPlayingState;
    public final MutableLiveData<Integer> bufferedSeconds;
    public final MutableLiveData<List<ContentInfo2>> cuesLiveData;
    public final MutableLiveData<Integer> thumbnailState;
    public final MutableLiveData<Bitmap> thumbnailLiveData;
    public final MutableLiveData<List<Caption>> captionsLiveData;
    public final MutableLiveData<Double> bufferProgress;
    public final MutableLiveData<SeekRangeInfo> chapterLiveData;
    public final MutableLiveData<Boolean> isControlsVisible;
    public final MutableLiveData<Boolean> isPausedState;
    public final MutableLiveData<String> titleLiveData;
    public final MutableLiveData<String> descriptionLiveData;

    public PlayerViewModel(
            @NonNull Handler mainHandler,
            @NonNull StateManager stateManager,
            @NonNull PlayerController playerController,
            @NonNull ResourceLoader adaptation,
            @NonNull EventBus eventBus,
            @NonNull SetupEventBus lifecycleEvents,
            @NonNull PlaybackEventBus playbackEvents,
            @NonNull PlaylistEventBus playlist,
            @NonNull VolumeEventBus stateEvents,
            @NonNull AudioEventBus audioEvents,
            @NonNull SeekEventBus seekEvents,
            @NonNull CaptionEventBus captionEvents,
            @NonNull AdPlaybackEventBus adEvents,
            @NonNull ViewModelScope mediaComponent,
            @NonNull EventRef lifecycleHolder,
            @NonNull AdEventBus adBreakEvents,
            @NonNull TaskRunner componentFactory,
            @NonNull ComponentRegistry.Owner settingsListener,
            @NonNull LifecycleAdEffect lifecycleAdEffect,
            @NonNull PlayerDimensions dimensions,
            @NonNull UiController controller,
            @NonNull CueStore cueTimeTracker,
            @NonNull SeekRangeEventBus seekRangeEventRef,
            @NonNull PlaybackState playbackState,
            ComponentRegistry.ChaptersHolder chaptersListener,
            AdapterController adapterController) {
        super(mediaComponent, controller, stateManager, dimensions, playbackState);
        this.lifecycleEvents = lifecycleEvents;
        this.playbackEvents = playbackEvents;
        this.stateEvents = stateEvents;
        this.audioEvents = audioEvents;
        this.seekEvents = seekEvents;
        this.captionEvents = captionEvents;
        this.adEvents = adEvents;
        this.playlistEvents = playlist;
        this.lifecycleHolder = lifecycleHolder;
        this.playerController = playerController;
        // The field takes the controller's own playback state. The playbackState parameter goes
        // only to the superclass, so the two can differ if the caller passes another object.
        this.playbackState = playerController.playbackState;
        this.resourceLoader = adaptation;
        this.eventBus = eventBus;
        this.componentFactory = componentFactory;
        this.settingsListener = settingsListener;
        this.lifecycleAdEffect = lifecycleAdEffect;
        this.mainHandler = mainHandler;
        this.cueStore = cueTimeTracker;
        this.seekRangeEvents = seekRangeEventRef;
        this.chaptersListener = chaptersListener;
        this.adapterController = adapterController;
        this.adBreakEvents = adBreakEvents;

        // Initialize LiveData objects
        this.positionSeconds = new MutableLiveData<>();
        this.durationSeconds = new MutableLiveData<>();
        this.autoStartLive = new MutableLiveData<>();
        this.hasCaptions = new MutableLiveData<>();
        this.captionsEnabled = new MutableLiveData<>();
        this.isReady = new MutableLiveData<>();
        this.isLive = new MutableLiveData<>();
        this.isDvr = new MutableLiveData<>();
        this.streamType = new MutableLiveData<>();
        this.canGoNext = new MutableLiveData<>();
        this.hasPlaylist = new MutableLiveData<>();
        this.isCasting = new MutableLiveData<>();
        this.isChaptersVisible = new MutableLiveData<>();
        this.isMuted = new MutableLiveData<>();
        this.isAdsLoaded = new MutableLiveData<>();
        this.isPlayingState = new MutableLiveData<>();

        this.bufferedSeconds = new MutableLiveData<>();

        this.cuesLiveData = new MutableLiveData<>();

        this.thumbnailState = new MutableLiveData<>();
        this.thumbnailLiveData = new MutableLiveData<>();
        this.captionsLiveData = new MutableLiveData<>();
        this.bufferProgress = new MutableLiveData<>();
        this.chapterLiveData = new MutableLiveData<>();
        this.isControlsVisible = new MutableLiveData<>();
        this.isPausedState = new MutableLiveData<>();
        this.titleLiveData = new MutableLiveData<>();
        this.descriptionLiveData = new MutableLiveData<>();

    }

    @Override
    public void release() {
        super.release();
        // Every bus and controller reference is nulled here, so subscribe, unsubscribe and any
        // event handler will throw a NullPointerException if called after release.
        lifecycleEvents = null;
        playbackEvents = null;
        stateEvents = null;
        seekEvents = null;
        captionEvents = null;
        adEvents = null;
        playlistEvents = null;
        adBreakEvents = null;
        seekRangeEvents = null;
        playerController = null;
        adapterController = null;
        eventBus = null;
    }

    /**
     * Maps the player's duration encoding onto the live/DVR/VOD flags, then normalises the
     * position and decides whether the next control is enabled.
     */
    public void updateTimeline(double position, double duration) {
        MutableLiveData<StreamType> streamType = this.streamType;
        MutableLiveData<Boolean> isDvr = this.isDvr;
        MutableLiveData<Boolean> isLive = this.isLive;

        // Exactly -1.0 means a live stream with no seekable window. Anything below -1.0 is DVR,
        // where the magnitude is the window length, e.g. -600.0 is a 600 s window. Zero and
        // positive values are VOD.
        if (duration == -1.0) {
            isLive.m(true);
            isDvr.m(false);
            streamType.m(StreamType.LIVE);
        } else if (duration < -1.0) {
            isDvr.m(true);
            isLive.m(false);
            streamType.m(StreamType.DVR);
        } else {
            streamType.m(StreamType.VOD);
            isLive.m(false);
            isDvr.m(false);
        }

        durationSeconds.m(duration);

        SeekRangeInfo currentChapter = chapterLiveData.e();
        // Without a current seek range the threshold is 30 seconds.
        long chapterDuration = currentChapter != null ? currentChapter.minimumDuration : 30;

        // negative positions are offsets from the live edge
        if (position < 0) {
            // For example, a DVR duration of -600 with position -30 gives 570 seconds from the
            // window start. For live (-1.0) the shift is just 1 second.
            position += Math.abs(duration);
        }
        positionSeconds.m(position);

        // Live streams always enable it. Otherwise the position must reach the threshold, so with
        // the default of 30 it becomes true at position 30.0.
        canGoNext.m(duration == -1.0 || position >= chapterDuration);
    }

    public void updateNextButton() {
        // For example, with 3 items index 1 has a next item and index 2 does not. With an empty
        // playlist (size 0) this is always false.
        boolean hasNextItem = playlistIndex < (playlistSize - 1);
        Boolean isPlaying = isPlayingState.e();
        // A null state before the first progress event counts as not playing.
        boolean playing = isPlaying != null && isPlaying;
        isAdsLoaded.m(playing && hasNextItem);
    }

    public void showControls() {
        setVisible(!(playbackState.controlsLocked || isSuppressed));
        this.controlsHandler.setLocked(true);
        isControlsVisible.m(true);
    }

    public void applyPlayState(boolean resume) {
        this.playerController.setPlayWhenReady(resume);
        updateControls();
    }

    @Override
    public void onInteraction(InteractionSource target) {

    }

    @Override
    public void onProgress(TimeEvent metadataEvent) {
        boolean isPlaying = metadataEvent.playing;
        isPlayingState.m(isPlaying);
        updateNextButton();
    }

    @Override
    public void onBufferUpdate(RateChangeEvent mediaEvent) {
        bufferProgress.m(mediaEvent.rate);
    }

    @Override
    public void bindSink(CategoryEvent categoryEvent) {
        setVisible(!(playbackState.controlsLocked || isSuppressed));
    }

    @Override
    public void resetItem(VolumeEvent mediaSourceEvent) {
        Double duration = durationSeconds.e();
        // The duration last seen is reused, or 0 if none has been recorded yet, so the timeline
        // logic treats the item as VOD.
        double dur = duration != null ? duration : 0.0;

        updateTimeline(mediaSourceEvent.getPosition(), dur);

        // Uses the same adsController guard as enqueue, so pausing and clearing the pause are
        // gated on the same condition.
        if (playerController.adsController == null || !playerController.adsController.a())
            isPausedState.m(false);

        this.setVisible(true);
    }

    @Override
    public void start() {
        this.setVisible(!isAdPlaying);
    }

    public LiveData<String> getChapterTitles() {
        // When no CHAPTERS component is registered, the result is a new LiveData holding "" on
        // every call. Observers of that fallback never see later chapter updates.
        ComponentRegistry registry = ((ComponentRegistry.ChaptersHolder) chaptersListener).getRegistry();
        MediaSource2 mediaSource = MediaSource2.CHAPTERS;
        ChaptersViewModel chapterComponent = (ChaptersViewModel) (registry.components.containsKey(mediaSource)
                ? (BaseViewModel) registry.components.get(mediaSource) : null);
        return chapterComponent != null ? chapterComponent.getChapterTitles() : new MutableLiveData<>("");
    }

    @Override
    public void onSync(NamedIndexEvent mediaFirstFrameEvent) {
        showControls();
    }

    @Override
    public void onCaptionsChanged(CaptionsEvent captionsEvent) {
        List<Caption> captions = captionsEvent.captions;
        captionsLiveData.m(captions);
        captionIndex = captionsEvent.currentIndex;
        // At least two tracks are needed to offer captions. Index 0 counts as captions off. With
        // fewer than two tracks, captionsEnabled keeps its previous value.
        if(captions.size() >= 2) {
            hasCaptions.m(true);
            captionsEnabled.m(captionIndex > 0);
        }else{
            hasCaptions.m(false);
        }
    }

    @Override
    public void resume() {
        String getCues = "WebResultHandler.getCues(JSON.stringify(playerInstance.getCues()));";
        // The cue list is requested from the web player as a JSON string through the web bridge
        // rather than read directly.
        playerController.webBridge.evaluate(getCues, true, true);
    }

    @Override
    public void updateCueTimes(List<ContentInfo2> list) {
        Double duration = durationSeconds.e();
        double dur = 0.0;

        if(duration != null) {
            dur = duration;
        }

        MutableLiveData<List<ContentInfo2>> data = this.cuesLiveData;
        // The entries are replaced in a new list, so the caller's list is never modified.
        List<ContentInfo2> copy = new ArrayList<>(list);

        for(int i = 0; i < copy.size(); i++){
            ContentInfo2 ci = copy.get(i);
            if(ci.label.contains("%")){
                // The label with '%' removed must parse as a number, or Double.parseDouble throws
                // a NumberFormatException.
                double labelPercentage = Double.parseDouble(ci.label.replace("%", ""));
                // For example, label "25%" with a 200 s duration becomes "50.0". With no known
                // duration, every percentage cue maps to 0.0.
                double whereCue = labelPercentage * dur / 100;
                String subtitle = ci.subtitle;
                // The subtitle is converted the same way only when present and containing '%'.
                // Otherwise it is kept unchanged.
                if (subtitle != null && subtitle.contains("%")) {
                    subtitle = String.valueOf(
                            Double.parseDouble(subtitle.replace("%", "")) * dur / 100);
                }
                copy.set(i, new ContentInfo2(String.valueOf(whereCue), subtitle, ci.detail, ci.extra));
            }
        } // percentage cue times are converted to seconds
        data.m(copy);
    }

    @Override
    public void onChapter(SeekRangeEvent chapter) {
        chapterLiveData.m(chapter.range);
    }

    @Override
    public void attachChild(PlaylistEvent engagementEvent) {
        // The size is kept for updateNextButton. A single item or an empty list does not count as
        // a playlist.
        playlistSize = engagementEvent.items.size();
        if(engagementEvent.items.size() > 1){
            hasPlaylist.m(true);
        }else{
            hasPlaylist.m(false);
        }
    }

    @Override
    public void onPositionChanged(PositionChangedEvent mediaLoadEvent) {
        double duration = mediaLoadEvent.duration;
        // Live (-1) has no meaningful buffered length, so the value is left unchanged.
        if(duration != -1){
            double bufferPosition = mediaLoadEvent.percent;
            // For example, 50% of 120 s gives 60. For DVR the duration is negative (50% of -120
            // gives -60), so the absolute value is taken. intValue truncates toward zero.
            int result = Double.valueOf(bufferPosition * duration / 100.0).intValue();
            bufferedSeconds.m(Math.abs(result));
        }
    }

    @Override
    public void setDuration(LabeledEvent mediaTimeEvent) {
        showControls();
    }

    @Override
    public void onResult(ResultEvent result) {
        captionIndex = result.index;
        // Index 0 means captions off, matching onCaptionsChanged.
        captionsEnabled.m(captionIndex > 0);
    }

    @Override
    public void removeObserver(DetailEvent mediaErrorEvent) {
        isAdPlaying = true;
    }

    @Override
    public void onTrackSwitch(MetaEvent whoEvent) {
        autoStartLive.m(whoEvent.enabled);
    }

    @Override
    public void reset() {
        setVisible(!(playbackState.controlsLocked || isSuppressed));
        updateNextButton();
    }

    @Override
    public void onTrack(PositionEvent progressEvent) {
        updateTimeline(progressEvent.position, progressEvent.duration);
    }

    @Override
    public void onCompletion(v9_2 showAdEvent) {
        if(showAdEvent.b != null)
            hasPlaylist.m(true);
    }

    @Override
    public void onInteraction(InteractionSource.Listener unused) {
    }

    @Override
    public void attachSource(PlaylistItemEvent playlistItemEvent) {
        ExoPlaybackController pc = (ExoPlaybackController) ((ControllerHolder) playerController.controllerHolder).controller;
        controlsHandler.setLocked(pc.isAudioOnly());
        updateNextButton();
        // Visibility is recomputed only when an ad was marked as playing, so an ordinary item
        // change does not alter it here.
        if (isAdPlaying) {
            isAdPlaying = false;
            setVisible(!(playbackState.controlsLocked || isSuppressed));
        }
    }

    @Override
    public void onReady() {
        isAdPlaying = true;
        setVisible(false);
    }

    @Override
    public void enqueue(PauseEvent updateEvent) {
        if( playerController.adsController == null || !playerController.adsController.a()) {
            isPausedState.m(true);
        }
    }

    public LiveData<List<Chapter>> getChapters() {
        ComponentRegistry registry = ((ComponentRegistry.ChaptersHolder) chaptersListener).getRegistry();
        MediaSource2 mediaSource = MediaSource2.CHAPTERS;
        ChaptersViewModel chapterComponent = (ChaptersViewModel) (registry.components.containsKey(mediaSource)
                ? (BaseViewModel) registry.components.get(mediaSource) : null);
        return chapterComponent != null ? chapterComponent.getChapters() : new MutableLiveData<>();
    }

    @Override
    public void onMessage(PlaylistItemEvent2 playlistItemEvent) {
        // Cues from the previous item are cleared on every item event.
        cuesLiveData.m(new ArrayList<>());

        // Duration and position reset only when the index changes, so re-announcing the same item
        // keeps the current timeline.
        if (playlistIndex != playlistItemEvent.index) {
            durationSeconds.m(0.0);
            positionSeconds.m(0.0);
        }

        playlistIndex = playlistItemEvent.index;
        MutableLiveData<Integer> thumbnailState = this.thumbnailState;
        // This starts at 101 and becomes 103 if any caption track of the item has kind THUMBNAILS.
        thumbnailState.m(101);

        PlaylistItem item = playlistItemEvent.item;
        List<Caption> captionList = item.c();

        if(captionList != null) {
            for (Caption caption : captionList) {
                if (caption.c().equals(CaptionKind.THUMBNAILS))
                    thumbnailState.m(103);
            }
        }

        captionsLiveData.m(null);
        hasCaptions.m(false);
        isReady.m(false);
        isControlsVisible.m(false);

        bufferProgress.m(((PlayerInstance) (InteractionSource) playlistItemEvent.source).playerModel.playbackRate);

        List<Caption> tracks = item.c();
        if (tracks != null) {
            for (Caption caption : tracks) {
                if (caption.c() == CaptionKind.THUMBNAILS) {
                    thumbnailState.m(103);
                }
            }
        }

        // A missing title or description is published as an empty string, never null.
        String title = item.b != null ? item.b : "";
        String description = item.c != null ? item.c : "";

        titleLiveData.m(title);
        descriptionLiveData.m(description);
    }

    @Override
    public void refresh() {
        setVisible(!(playbackState.controlsLocked || isSuppressed));
    }

    @Override
    public void onBeforePlay(u9_2 beforePlayEvent) {
        if(beforePlayEvent.b != null)
            hasPlaylist.m(true);
    }

    /**
     * Registers this instance on every bus and then resets all published state to defaults. Each
     * registration here has a matching removal in unsubscribe.
     */
    @Override
    public void subscribe(PlayerConfig config) {
        // Call the super class's subscribe method
        super.subscribe(config);

        // Update the title and description live data
        titleLiveData.m("");
        descriptionLiveData.m("");

        // Add this view model to the event bus
        eventBus.listeners.add(this);

        // Register for setup events
        lifecycleEvents.addListener(SetupEventType.SETUP_ERROR, this);
        lifecycleEvents.addListener(SetupEventType.READY, this);

        // Register for playback events
        playbackEvents.addListener(PlaybackEventType.FIRST_FRAME, this);
        playbackEvents.addListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, this);
        playbackEvents.addListener(PlaybackEventType.PLAY, this);
        playbackEvents.addListener(PlaybackEventType.BUFFER, this);
        playbackEvents.addListener(PlaybackEventType.PAUSE, this);
        playbackEvents.addListener(PlaybackEventType.ERROR, this);

        // Register for playlist events
        playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this);

        // Register for state and audio events
        stateEvents.addListener(VolumeEventType.MUTE, this);
        audioEvents.addListener(AudioEventType.AUDIO_TRACKS, this);

        // Register for seek and caption events
        seekEvents.addListener(SeekEventType.SEEKED, this);
        seekEvents.addListener(SeekEventType.SEEK, this);
        seekEvents.addListener(SeekEventType.TIME, this);
        captionEvents.addListener(CaptionEventType.CAPTIONS_LIST, this);
        captionEvents.addListener(CaptionEventType.CAPTIONS_CHANGED, this);

        // Register for ad events
        adEvents.addListener(AdPlaybackEventType.AD_PLAYBACK, this);
        adBreakEvents.addListener(AdEventType.AD_BREAK_START, this);
        adBreakEvents.addListener(AdEventType.AD_BREAK_END, this);

        // Register for seek range events
        seekRangeEvents.addListener(SeekRangeEventType.SEEK_RANGE, this);

        // Update various live data objects with default values
        durationSeconds.m(0.0);
        positionSeconds.m(0.0);
        // A null setting falls back to false.
        boolean shouldAutoStart = config.b != null ? config.b : false;
        autoStartLive.m(shouldAutoStart);

        hasCaptions.m(false);
        captionsEnabled.m(false);
        isReady.m(false);
        isPlayingState.m(false);
        isLive.m(false);
        isDvr.m(false);

        // initialize hasPlaylist
        List<PlaylistItem> playlistItems = config.m;
        boolean playlistSizeCheck = false;
        // A playlist needs more than one configured item. A null or single-item list gives false.
        if (playlistItems != null && playlistItems.size() > 1)
            playlistSizeCheck = true;
        hasPlaylist.m(playlistSizeCheck);

        isCasting.m(false);
        isChaptersVisible.m(false);

        // Update various configuration properties
        com.jwplayer.pub.api.configuration.a_2 c = config.s;
        this.isAutoStart = c.p;
        this.isAutoAdvance = c.m;
        isMuted.m(c.h);
        isAdsLoaded.m(false);

        // LiveData.observeForever must be called on the main thread, so off the main looper the
        // attachment is posted to mainHandler instead of run here.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            lifecycleAdEffect.adState.observeForever(new ViewVisibilityObserver(this, 0));
        } else {
            mainHandler.post(new androidx.lifecycle.a_2(16, this, lifecycleAdEffect));
        }

        // Stays UNKNOWN until the first timeline update classifies the stream.
        streamType.m(StreamType.UNKNOWN);

        // This registration is outside the bus calls above and is removed separately in
        // unsubscribe.
        this.playerController.cueEvents.listeners.add(this);

        captionsLiveData.m(null);
        bufferProgress.m(null);
        captionIndex = 0;

    }

    public LiveData<Boolean> getChaptersVisible() {
        ComponentRegistry registry = ((ComponentRegistry.ChaptersHolder) chaptersListener).getRegistry();
        MediaSource2 mediaSource = MediaSource2.CHAPTERS;
        ChaptersViewModel chapterComponent = (ChaptersViewModel) (registry.components.containsKey(mediaSource)
                ? (BaseViewModel) registry.components.get(mediaSource) : null);
        return chapterComponent != null ? chapterComponent.getChaptersVisible() : new MutableLiveData<>(false);
    }

    /**
     * Mirrors subscribe so that no bus keeps a reference to this instance afterwards. It must run
     * before release nulls the fields used here.
     */
    @Override
    public void unsubscribe() {
        // Call the super class's unsubscribe method to ensure any common unsubscription logic is executed.
        super.unsubscribe();

        // Unregister from setup events
        lifecycleEvents.removeListener(SetupEventType.SETUP_ERROR, this);
        lifecycleEvents.removeListener(SetupEventType.READY, this);

        // Unregister from playback events
        playbackEvents.removeListener(PlaybackEventType.FIRST_FRAME, this);
        playbackEvents.removeListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, this);
        playbackEvents.removeListener(PlaybackEventType.PLAY, this);
        playbackEvents.removeListener(PlaybackEventType.BUFFER, this);
        playbackEvents.removeListener(PlaybackEventType.PAUSE, this);
        playbackEvents.removeListener(PlaybackEventType.ERROR, this);

        // Unregister from playlist events
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST, this);
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, this);

        // Unregister from state and audio events
        stateEvents.removeListener(VolumeEventType.MUTE, this);
        audioEvents.removeListener(AudioEventType.AUDIO_TRACKS, this);

        // Unregister from seek and caption events
        seekEvents.removeListener(SeekEventType.SEEK, this);
        seekEvents.removeListener(SeekEventType.SEEKED, this);
        seekEvents.removeListener(SeekEventType.TIME, this);
        captionEvents.removeListener(CaptionEventType.CAPTIONS_LIST, this);
        captionEvents.removeListener(CaptionEventType.CAPTIONS_CHANGED, this);

        // Unregister from ad events
        adEvents.removeListener(AdPlaybackEventType.AD_PLAYBACK, this);
        adBreakEvents.removeListener(AdEventType.AD_BREAK_START, this);
        adBreakEvents.removeListener(AdEventType.AD_BREAK_END, this);

        // Unregister from seek range events
        this.seekRangeEvents.removeListener(SeekRangeEventType.SEEK_RANGE, this);

        // Remove this view model from playerController events
        this.playerController.cueEvents.listeners.remove(this);

        // Remove this view model from the central event bus
        this.eventBus.listeners.remove(this);
    }

    @Override
    public void setSuppressed(boolean suppressed) {
        // Repeating the current value is a no-op, so visibility is recomputed only on a real
        // change.
        if (isSuppressed == suppressed) return;
        isSuppressed = suppressed;
        PlaybackState playbackState = this.playbackState;
        boolean shouldShow = false;
        boolean noContent = this.playbackState.state == MediaSource.ERROR;
        boolean complete = this.playbackState.state == MediaSource.COMPLETE;
        ExoPlaybackController pc = (ExoPlaybackController) ((ControllerHolder) playerController.controllerHolder).controller;
        boolean audioOnly = pc.isAudioOnly();
        // Controls show only in states where the user needs them: audio-only, error, paused,
        // buffering, interrupted or complete. They stay hidden while locked or suppressed, and
        // passing true always hides them.
        if ((audioOnly || noContent || playbackState.state == MediaSource.PAUSED || playbackState.state == MediaSource.BUFFERING
                || playbackState.interrupted || complete) && !playbackState.controlsLocked && !isSuppressed)
            shouldShow = true;
        this.setVisible(shouldShow);
    }
}
