/*
 * Drives the player's control bar by turning events from many buses (setup, playback, playlist,
 * volume, resize, seek, captions, buffer, ad breaks, seek ranges), plus cue and content listeners,
 * into LiveData that the controls observe. It also decides the controls' visibility through the
 * base class's setVisible. subscribe registers every listener, seeds default LiveData values from
 * the PlayerConfig and attaches an observer to the controls' visibility on the main thread.
 * unsubscribe removes the same registrations and that observer, and release then drops the bus and
 * controller references. Fields such as isAdPlaying, playlistIndex, playlistSize and captionIndex
 * carry state between callbacks. Many visibility decisions use the rule that the controls show
 * unless the player state blocks them or they are suppressed.
 */
package app.viewmodel;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import playback.StreamController;
import playback.CenterControlsController;
import content.ContentController;
import captions.CaptionKind;
import chaptermodel.Chapter;
import com.google.android.gms.internal.ads.u9_2;
import com.google.android.gms.internal.ads.v9_2;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import app.controls.PlayerControlsBuilder;
import controls.ControlsModule;
import app.player3.PlayerState;
import player.PlayerCoordinator;
import app.player5.PlayerEventHandler;
import cues.CueEvents.CueListener;
import clock.ClockProvider;
import buses.AdEventBus;
import buses.BufferEventBus;
import buses.ResizeEventBus;
import buses.CaptionEventBus;
import buses.ItemEventBus;
import buses.PlaylistEventBus;
import buses.SeekEventBus;
import buses.EventBus;
import buses.SetupEventBus;
import buses.VolumeEventBus;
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
import events.ViewOpenEvent;
import player.events.PositionEvent;
import events.PlaylistCompleteEvent;
import events.ResultEvent;
import events.TimeEvent;
import player.events.VolumeEvent;
import events.AdEventType;
import events.BufferEventType;
import events.ResizeEventType;
import events.CaptionEventType;
import events.PlaybackEventType;
import events.PlaylistEventType;
import events.SeekEventType;
import events.SetupEventType;
import events.VolumeEventType;
import player.interaction.InteractionSource;
import player.interaction.PlaybackState;
import player.interaction.SubmenuType;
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
import app.events.ResetListener;
import app.events.ResultListener;
import app.events.ResumeListener;
import app.events.SinkBinder;
import app.events.SourceAttachListener;
import app.events.StartListener;
import app.events.SyncListener;
import app.events.TrackListener;
import app.events.TrackSwitchListener;
import model.ContentInfo2;
import provider.ExoPlaybackController;
import app.context.ContextHolder;
import progress.PlaybackProgress;
import seekrange.SeekRangeEvent;
import seekrange.SeekRangeEventType;
import seekrange.SeekRangeListener;
import state.StreamType;
import java.util.ArrayList;
import java.util.List;

public final class PlayerViewModel extends PlayerSettingViewModel implements SeekRangeListener, InteractionSource.Listener, SinkBinder, ObserverRemover, PositionListener, StartListener, ResultListener, BufferListener, SyncListener, ResumeListener, ProgressListener, TrackSwitchListener, ResetListener, SourceAttachListener, RendererListener, PrepareListener, MessageListener, ChildAttachListener, ReadyListener, QueueListener, ItemResetListener, DurationListener, TrackListener, CueListener, ContentController.Listener {
    /**
     * This and isAutoAdvance are copied from the config's s settings in subscribe.
     */
    public boolean isAutoStart;
    public boolean isAutoAdvance;
    /** Whether the control bar offers its O button; nothing sets it, so the button stays hidden. */
    public boolean buttonEnabled;
    /**
     * Set by removeObserver and onReady and cleared by attachSource, which then re-evaluates
     * visibility; start keeps the controls hidden while it is true.
     */
    public boolean isAdPlaying = false;
    /**
     * Index of the current playlist item, updated by onMessage; onMessage resets position and
     * duration only when this index changes.
     */
    public int playlistIndex = 0;
    /**
     * Item count from the last playlist event; together with playlistIndex it decides whether a
     * next item exists.
     */
    public int playlistSize = 0;
    /**
     * Selected caption track; 0 is treated as captions off, so captionsEnabled is captionIndex >
     * 0.
     */
    public int captionIndex = 0;
    /** Whether the control bar may show its captions button at all; nothing turns it off. */
    public boolean n0 = true;
    public ItemEventBus playbackEvents;
    public PlaylistEventBus playlistEvents;
    public VolumeEventBus stateEvents;
    public final ResizeEventBus audioEvents;
    public SeekEventBus seekEvents;
    public CaptionEventBus captionEvents;
    public BufferEventBus adEvents;
    public SetupEventBus lifecycleEvents;
    @NonNull
    public final ContextHolder lifecycleHolder;
    public AdEventBus adBreakEvents;
    public PlayerCoordinator playerController;
    /**
     * Assigned from playerController.playerState in the constructor; the playbackState constructor
     * argument goes only to the base class.
     */
    public final PlayerState playbackState;
    public final CenterControlsController resourceLoader;
    public ContentController eventBus;
    public final PlayerControlsBuilder.ComponentFactory componentFactory;
    public final PlayerControlsBuilder.SettingsListener settingsListener;
    public final PlaybackViewModel lifecycleAdEffect;
    /**
     * Used to post the visibility-observer attach and detach when subscribe or unsubscribe run off
     * the main thread.
     */
    public final Handler mainHandler;
    public final ClockProvider cueStore;
    public EventBus seekRangeEvents;
    /**
     * Its registry supplies the chapters view model for getChapters, getChapterTitles and
     * getChaptersVisible.
     */
    public final PlayerControlsBuilder.ChaptersListener chaptersListener;
    public StreamController adapterController;
    /** The controls' host, which the control bar locks (controls kept shown) for audio-only items and errors. */
    public final ControlsModule controlsHandler;
    /** The observer attached to the controls' visibility by subscribe, removed again by unsubscribe. */
    private ViewVisibilityObserver controlsVisibleObserver;

    /**
     * Position in seconds, after updateTimeline has shifted negative live offsets forward.
     */
    public final MutableLiveData<Double> positionSeconds;
    /**
     * The raw duration: -1 marks live and anything below -1 marks DVR (see updateTimeline).
     */
    public final MutableLiveData<Double> durationSeconds;
    public final MutableLiveData<Boolean> autoStartLive;
    public final MutableLiveData<Boolean> hasCaptions;
    public final MutableLiveData<Boolean> captionsEnabled;
    public final MutableLiveData<Boolean> isReady;
    public final MutableLiveData<Boolean> isLive;
    public final MutableLiveData<Boolean> isDvr;
    public final MutableLiveData<StreamType> streamType;
    /**
     * True for live streams, or once the position reaches the chapter span (30 s when there is no
     * chapter).
     */
    public final MutableLiveData<Boolean> canGoNext;
    public final MutableLiveData<Boolean> hasPlaylist;
    public final MutableLiveData<Boolean> isCasting;
    public final MutableLiveData<Boolean> isChaptersVisible;
    public final MutableLiveData<Boolean> isMuted;
    /**
     * Written by updateNextButton; true only while playing and while a later playlist item exists.
     */
    public final MutableLiveData<Boolean> isAdsLoaded;
    public final MutableLiveData<Boolean> isPlayingState;
    public final MutableLiveData<Integer> bufferedSeconds;
    public final MutableLiveData<List<ContentInfo2>> cuesLiveData;
    /**
     * Set to 101 for each new item, and to 103 when the item carries a THUMBNAILS caption entry.
     */
    public final MutableLiveData<Integer> thumbnailState;
    public final MutableLiveData<Bitmap> thumbnailLiveData;
    public final MutableLiveData<List<Caption>> captionsLiveData;
    public final MutableLiveData<Double> bufferProgress;
    public final MutableLiveData<PlaybackProgress> chapterLiveData;
    public final MutableLiveData<Boolean> isControlsVisible;
    public final MutableLiveData<Boolean> isPausedState;
    public final MutableLiveData<String> titleLiveData;
    public final MutableLiveData<String> descriptionLiveData;
    /** The settings menu's availability, as the control bar shows its settings button. */
    public final MutableLiveData<Boolean> controlsLive = new MutableLiveData<>();

    public PlayerViewModel(
            @NonNull Handler mainHandler,
            @NonNull Object stateManager,
            @NonNull PlayerCoordinator playerController,
            @NonNull CenterControlsController adaptation,
            @NonNull ContentController eventBus,
            @NonNull SetupEventBus lifecycleEvents,
            @NonNull ItemEventBus playbackEvents,
            @NonNull PlaylistEventBus playlist,
            @NonNull VolumeEventBus stateEvents,
            @NonNull ResizeEventBus audioEvents,
            @NonNull SeekEventBus seekEvents,
            @NonNull CaptionEventBus captionEvents,
            @NonNull BufferEventBus adEvents,
            @NonNull EventBus mediaComponent,
            @NonNull ContextHolder lifecycleHolder,
            @NonNull AdEventBus adBreakEvents,
            @NonNull PlayerControlsBuilder.ComponentFactory componentFactory,
            @NonNull PlayerControlsBuilder.SettingsListener settingsListener,
            @NonNull PlaybackViewModel lifecycleAdEffect,
            @NonNull ControlsModule dimensions,
            @NonNull ControlsModule controller,
            @NonNull ClockProvider cueTimeTracker,
            @NonNull EventBus seekRangeEventRef,
            @NonNull PlayerState playbackState,
            PlayerControlsBuilder.ChaptersListener chaptersListener,
            StreamController adapterController) {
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
        this.playbackState = playerController.playerState;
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
        // The same ControlsModule that the base class received as controller.
        this.controlsHandler = controller;

        // Initialize LiveData objects
        this.positionSeconds = new MutableLiveData<>();
        // Each LiveData starts without a value. subscribe seeds many of them, while canGoNext,
        // bufferedSeconds, cuesLiveData, the thumbnail and chapter values, isControlsVisible and
        // isPausedState stay null until their first event.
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
        // unsubscribe must run before this, since it dereferences each bus and controller cleared
        // below.
        super.release();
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
     * Classifies the stream from its duration, stores position and duration, and sets canGoNext.
     * For example, a duration of -1 gives LIVE, -300 gives DVR and 120 gives VOD.
     */
    public void updateTimeline(double position, double duration) {
        MutableLiveData<StreamType> streamType = this.streamType;
        MutableLiveData<Boolean> isDvr = this.isDvr;
        MutableLiveData<Boolean> isLive = this.isLive;

        if (duration == -1.0) {
            isLive.setValue(true);
            isDvr.setValue(false);
            streamType.setValue(StreamType.LIVE);
        } else if (duration < -1.0) {
            isDvr.setValue(true);
            isLive.setValue(false);
            streamType.setValue(StreamType.DVR);
        } else {
            streamType.setValue(StreamType.VOD);
            isLive.setValue(false);
            isDvr.setValue(false);
        }

        durationSeconds.setValue(duration);

        PlaybackProgress currentChapter = chapterLiveData.getValue();
        // A chapter's span is the threshold; it is 30 when no chapter has been published.
        long chapterDuration = currentChapter != null ? currentChapter.span : 30;

        // negative positions are offsets from the live edge
        if (position < 0) {
            // Example: a DVR duration of -300 and a position of -60 give 240; a live duration of
            // -1 shifts the position by only one second.
            position += Math.abs(duration);
        }
        positionSeconds.setValue(position);

        // Example with no chapter: position 12 gives false and position 31 gives true; live always
        // gives true.
        canGoNext.setValue(duration == -1.0 || position >= chapterDuration);
    }

    public void updateNextButton() {
        // Example: index 1 of 3 has a next item and index 2 does not; an empty playlist gives 0 <
        // -1, which is false.
        boolean hasNextItem = playlistIndex < (playlistSize - 1);
        Boolean isPlaying = isPlayingState.getValue();
        // A null playing state counts as not playing.
        boolean playing = isPlaying != null && isPlaying;
        isAdsLoaded.setValue(playing && hasNextItem);
    }

    public void showControls() {
        // Called from onSync and setDuration: the controls show unless blocked or suppressed, are
        // locked shown, and are marked visible.
        setVisible(!(playbackState.controlsBlocked || isSuppressed));
        this.controlsHandler.setLocked(true);
        isControlsVisible.setValue(true);
    }

    public void applyPlayState(boolean resume) {
        // Visibility is re-evaluated right after the play-when-ready change.
        this.playerController.setPlayWhenReady(resume);
        updateControls();
    }

    /** After the control bar changed the player, the controls show again unless blocked or suppressed. */
    public void updateControls() {
        setVisible(!(playbackState.controlsBlocked || isSuppressed));
    }

    @Override
    public void onInteraction(InteractionSource target) {

    }

    @Override
    public void onProgress(TimeEvent metadataEvent) {
        // The event's fullscreen field is taken as the playing state, and the next-button flag is
        // recomputed from it.
        boolean isPlaying = metadataEvent.fullscreen;
        isPlayingState.setValue(isPlaying);
        updateNextButton();
    }

    @Override
    public void setRenderer(PlaylistCompleteEvent mediaEvent) {
        // The event's playbackRate feeds bufferProgress, the same LiveData that onMessage fills
        // with the current rate.
        bufferProgress.setValue(mediaEvent.playbackRate);
    }

    @Override
    public void bindSink(CategoryEvent categoryEvent) {
        setVisible(!(playbackState.controlsBlocked || isSuppressed));
    }

    @Override
    public void resetItem(VolumeEvent mediaSourceEvent) {
        Double duration = durationSeconds.getValue();
        // Without a known duration, 0.0 is used, which updateTimeline classifies as VOD.
        double dur = duration != null ? duration : 0.0;

        // The event's volume value is passed as the position.
        updateTimeline(mediaSourceEvent.getVolume(), dur);

        // Uses the same picture-in-picture guard as enqueue, so pausing and clearing the pause are
        // gated on the same condition.
        if (playerController.adSessionTracker == null || !playerController.adSessionTracker.isActive())
            isPausedState.setValue(false);

        // Shown without the blocked-or-suppressed check used elsewhere.
        this.setVisible(true);
    }

    @Override
    public void start() {
        // The controls stay hidden while an ad is marked playing.
        this.setVisible(!isAdPlaying);
    }

    public LiveData<String> getChapterTitles() {
        PlayerControlsBuilder registry = chaptersListener.getRegistry();
        SubmenuType mediaSource = SubmenuType.CHAPTERS;
        // Looks up the chapters view model in the registry; the result is null when the CHAPTERS
        // key is absent.
        ChaptersViewModel chapterComponent = (ChaptersViewModel) (registry.components.containsKey(mediaSource)
                ? (BaseViewModel) registry.components.get(mediaSource) : null);
        // The fallback is a fresh LiveData holding an empty string and tied to nothing. A caller
        // that got it before the chapters view model was registered receives no later titles.
        return chapterComponent != null ? chapterComponent.getChapterTitles() : new MutableLiveData<>("");
    }

    @Override
    public void onSync(NamedIndexEvent mediaFirstFrameEvent) {
        showControls();
    }

    @Override
    public void onCaptions(CaptionsEvent captionsEvent) {
        // captions must be non-null, since its size is read below.
        List<Caption> captions = captionsEvent.captions;
        captionsLiveData.setValue(captions);
        captionIndex = captionsEvent.selectedIndex;
        // At least two entries are needed to show captions, for example an off entry plus one
        // language. With fewer, captionsEnabled keeps its previous value.
        if(captions.size() >= 2) {
            hasCaptions.setValue(true);
            captionsEnabled.setValue(captionIndex > 0);
        }else{
            hasCaptions.setValue(false);
        }
    }

    @Override
    public void resume() {
        String getCues = "WebResultHandler.getCues(JSON.stringify(playerInstance.getCues()));";
        // The script asks the page's player for its cues as JSON and passes them to
        // WebResultHandler.getCues; no result comes back through this call.
        playerController.webBridge.a(getCues, true, true);
    }

    @Override
    public void updateCueTimes(List<ContentInfo2> list) {
        Double duration = durationSeconds.getValue();
        // An unknown duration leaves 0, which turns every percentage cue time into 0.0.
        double dur = 0.0;

        if(duration != null) {
            dur = duration;
        }

        MutableLiveData<List<ContentInfo2>> data = this.cuesLiveData;
        // Works on a copy so the caller's list is not modified; only percentage entries are
        // replaced.
        List<ContentInfo2> copy = new ArrayList<>(list);

        for(int i = 0; i < copy.size(); i++){
            ContentInfo2 ci = copy.get(i);
            if(ci.label.contains("%")){
                // Example: the label "25%" with a duration of 200 becomes "50.0"; a label such as
                // "x%" makes parseDouble throw NumberFormatException.
                double labelPercentage = Double.parseDouble(ci.label.replace("%", ""));
                double whereCue = labelPercentage * dur / 100;
                String subtitle = ci.subtitle;
                // A subtitle without a percent sign is kept as it is; one with a percent sign is
                // converted the same way.
                if (subtitle != null && subtitle.contains("%")) {
                    subtitle = String.valueOf(
                            Double.parseDouble(subtitle.replace("%", "")) * dur / 100);
                }
                copy.set(i, new ContentInfo2(String.valueOf(whereCue), subtitle, ci.detail, ci.extra));
            }
        } // percentage cue times are converted to seconds
        data.setValue(copy);
    }

    @Override
    public void onChapter(SeekRangeEvent chapter) {
        chapterLiveData.setValue(chapter.range);
    }

    @Override
    public void attachChild(PlaylistEvent engagementEvent) {
        // Only two or more items count as a playlist; one item or none sets hasPlaylist to false.
        playlistSize = engagementEvent.playlist.size();
        if(engagementEvent.playlist.size() > 1){
            hasPlaylist.setValue(true);
        }else{
            hasPlaylist.setValue(false);
        }
    }

    @Override
    public void onPositionChanged(ViewOpenEvent mediaLoadEvent) {
        double duration = mediaLoadEvent.duration;
        // Live streams (duration -1) leave bufferedSeconds unchanged.
        if(duration != -1){
            double bufferPosition = mediaLoadEvent.percent;
            // Example: 40 percent of 250 s gives 100. For DVR, 50 percent of -300 gives -150,
            // which Math.abs stores as 150. intValue truncates toward zero.
            int result = Double.valueOf(bufferPosition * duration / 100.0).intValue();
            bufferedSeconds.setValue(Math.abs(result));
        }
    }

    @Override
    public void setDuration(LabeledEvent mediaTimeEvent) {
        showControls();
    }

    @Override
    public void onResult(ResultEvent result) {
        captionIndex = result.index;
        // Uses the same off-at-0 rule as onCaptions.
        captionsEnabled.setValue(captionIndex > 0);
    }

    @Override
    public void removeObserver(DetailEvent mediaErrorEvent) {
        // Marks an ad as playing without touching visibility; onReady is the path that also hides
        // the controls.
        isAdPlaying = true;
    }

    @Override
    public void onTrackSwitch(MetaEvent whoEvent) {
        autoStartLive.setValue(whoEvent.mute);
    }

    @Override
    public void reset() {
        // With playing now false, updateNextButton always publishes false here.
        isPlayingState.setValue(false);
        setVisible(!(playbackState.controlsBlocked || isSuppressed));
        updateNextButton();
    }

    @Override
    public void onTrack(PositionEvent progressEvent) {
        // startTime serves as the position and endTime as the duration, so negative end times
        // select LIVE or DVR.
        updateTimeline(progressEvent.startTime, progressEvent.endTime);
    }

    @Override
    public void onPlaylistReady(v9_2 showAdEvent) {
        // Only ever sets hasPlaylist to true, when the event's b field is non-null; like
        // onPlaylistItemChanged, it never clears it.
        if(showAdEvent.b != null)
            hasPlaylist.setValue(true);
    }

    public void onInteraction(InteractionSource.Listener unused) {
    }

    @Override
    public void attachSource(PlaylistItemEvent playlistItemEvent) {
        // The active provider is cast to ExoPlaybackController, so it must be of that type;
        // audio-only items keep the controls locked shown.
        ExoPlaybackController pc = (ExoPlaybackController) playerController.controllerHolder.activeProvider;
        controlsHandler.setLocked(pc.isAudioOnly());
        // isPlayingState is set before updateNextButton, which reads it.
        isPlayingState.setValue(true);
        updateNextButton();
        // The first play after an ad clears the flag and re-evaluates visibility, undoing the hide
        // done by onReady or start.
        if (isAdPlaying) {
            isAdPlaying = false;
            setVisible(!(playbackState.controlsBlocked || isSuppressed));
        }
    }

    @Override
    public void onReady() {
        isAdPlaying = true;
        // Hidden without the blocked-or-suppressed check, for as long as an ad is marked playing.
        setVisible(false);
    }

    @Override
    public void enqueue(PauseEvent updateEvent) {
        // The paused state is not set while an ad session is active, mirroring the check in
        // resetItem.
        if( playerController.adSessionTracker == null || !playerController.adSessionTracker.isActive()) {
            isPausedState.setValue(true);
        }
    }

    public LiveData<List<Chapter>> getChapters() {
        PlayerControlsBuilder registry = chaptersListener.getRegistry();
        SubmenuType mediaSource = SubmenuType.CHAPTERS;
        ChaptersViewModel chapterComponent = (ChaptersViewModel) (registry.components.containsKey(mediaSource)
                ? (BaseViewModel) registry.components.get(mediaSource) : null);
        // The fallback is an empty LiveData with no value, detached like the one in
        // getChapterTitles.
        return chapterComponent != null ? chapterComponent.getChapters() : new MutableLiveData<>();
    }

    @Override
    public void onMessage(PlaylistItemEvent2 playlistItemEvent) {
        // Cues from the previous item are dropped before anything else.
        cuesLiveData.setValue(new ArrayList<>());

        // A repeated event for the same index keeps the current position and duration; a new index
        // resets both to 0.
        if (playlistIndex != playlistItemEvent.index) {
            durationSeconds.setValue(0.0);
            positionSeconds.setValue(0.0);
        }

        playlistIndex = playlistItemEvent.index;
        MutableLiveData<Integer> thumbnailState = this.thumbnailState;
        // 101 is the default for every item; 103 replaces it when any entry of item.c() has a c()
        // equal to CaptionKind.THUMBNAILS.
        thumbnailState.setValue(101);

        PlaylistItem item = playlistItemEvent.item;
        List<Caption> captionList = item.c();

        if(captionList != null) {
            for (Caption caption : captionList) {
                if (caption.c().equals(CaptionKind.THUMBNAILS))
                    thumbnailState.setValue(103);
            }
        }

        // The caption list, ready state and controls visibility are reset until the new item's own
        // events arrive.
        captionsLiveData.setValue(null);
        hasCaptions.setValue(false);
        isReady.setValue(false);
        isControlsVisible.setValue(false);

        // The event source must be a PlayerEventHandler; its player model's playback rate seeds
        // bufferProgress.
        bufferProgress.setValue(((PlayerEventHandler) (InteractionSource) playlistItemEvent.source).playerModel.playbackRate);

        List<Caption> tracks = item.c();
        if (tracks != null) {
            for (Caption caption : tracks) {
                if (caption.c() == CaptionKind.THUMBNAILS) {
                    thumbnailState.setValue(103);
                }
            }
        }

        // A missing item.b or description becomes an empty string, so observers never receive null
        // here.
        String title = item.b != null ? item.b : "";
        String description = item.description != null ? item.description : "";

        titleLiveData.setValue(title);
        descriptionLiveData.setValue(description);
    }

    @Override
    public void prepare() {
        setVisible(!(playbackState.controlsBlocked || isSuppressed));
    }

    @Override
    public void onPlaylistItemChanged(u9_2 beforePlayEvent) {
        if(beforePlayEvent.b != null)
            hasPlaylist.setValue(true);
    }

    @Override
    public void subscribe(PlayerConfig config) {
        // Call the super class's subscribe method
        super.subscribe(config);

        // Update the title and description live data
        titleLiveData.setValue("");
        descriptionLiveData.setValue("");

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
        audioEvents.addListener(ResizeEventType.FULLSCREEN, this);

        // Register for seek and caption events
        seekEvents.addListener(SeekEventType.SEEKED, this);
        seekEvents.addListener(SeekEventType.SEEK, this);
        seekEvents.addListener(SeekEventType.TIME, this);
        captionEvents.addListener(CaptionEventType.CAPTIONS_LIST, this);
        captionEvents.addListener(CaptionEventType.CAPTIONS_CHANGED, this);

        // Register for ad events
        adEvents.addListener(BufferEventType.BUFFER_CHANGE, this);
        adBreakEvents.addListener(AdEventType.AD_BREAK_START, this);
        adBreakEvents.addListener(AdEventType.AD_BREAK_END, this);

        // Register for seek range events
        seekRangeEvents.addListener(SeekRangeEventType.SEEK_RANGE, this);

        // Update various live data objects with default values
        durationSeconds.setValue(0.0);
        positionSeconds.setValue(0.0);
        // A null config.b counts as false.
        boolean shouldAutoStart = config.b != null ? config.b : false;
        autoStartLive.setValue(shouldAutoStart);

        hasCaptions.setValue(false);
        captionsEnabled.setValue(false);
        isReady.setValue(false);
        isPlayingState.setValue(false);
        isLive.setValue(false);
        isDvr.setValue(false);

        // initialize hasPlaylist
        List<PlaylistItem> playlistItems = config.playlist;
        boolean playlistSizeCheck = false;
        // Uses the same more-than-one-item rule as attachChild.
        if (playlistItems != null && playlistItems.size() > 1)
            playlistSizeCheck = true;
        hasPlaylist.setValue(playlistSizeCheck);

        isCasting.setValue(false);
        isChaptersVisible.setValue(false);

        // Update various configuration properties
        com.jwplayer.pub.api.configuration.a_2 c = config.s;
        // config.s must be non-null here.
        this.isAutoStart = c.p;
        this.isAutoAdvance = c.m;
        isMuted.setValue(c.h);
        isAdsLoaded.setValue(false);

        // The new observer is stored before it is attached, and the previous one is removed in the
        // same runnable. Repeated subscribe calls therefore leave exactly one observer on
        // controlsVisible.
        final ViewVisibilityObserver previousObserver = controlsVisibleObserver;
        final ViewVisibilityObserver observer = new ViewVisibilityObserver(this, 0);
        controlsVisibleObserver = observer;
        Runnable attach = () -> {
            if (previousObserver != null) {
                lifecycleAdEffect.controlsVisible.removeObserver(previousObserver);
            }
            lifecycleAdEffect.controlsVisible.observeForever(observer);
        };
        // observeForever and removeObserver must run on the main thread, so callers off the main
        // thread post the work to mainHandler. When posted, the work runs after subscribe returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            attach.run();
        } else {
            mainHandler.post(attach);
        }

        // Stays UNKNOWN until the first updateTimeline call.
        streamType.setValue(StreamType.UNKNOWN);

        this.playerController.cueEvents.listeners.add(this);

        // For the new configuration, captions and rate start empty and the caption index starts at
        // 0 (off).
        captionsLiveData.setValue(null);
        bufferProgress.setValue(null);
        captionIndex = 0;

    }

    public LiveData<Boolean> getChaptersVisible() {
        PlayerControlsBuilder registry = chaptersListener.getRegistry();
        SubmenuType mediaSource = SubmenuType.CHAPTERS;
        ChaptersViewModel chapterComponent = (ChaptersViewModel) (registry.components.containsKey(mediaSource)
                ? (BaseViewModel) registry.components.get(mediaSource) : null);
        // The fallback reports chapters as hidden.
        return chapterComponent != null ? chapterComponent.getChaptersVisible() : new MutableLiveData<>(false);
    }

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
        audioEvents.removeListener(ResizeEventType.FULLSCREEN, this);

        // Unregister from seek and caption events
        seekEvents.removeListener(SeekEventType.SEEK, this);
        seekEvents.removeListener(SeekEventType.SEEKED, this);
        seekEvents.removeListener(SeekEventType.TIME, this);
        captionEvents.removeListener(CaptionEventType.CAPTIONS_LIST, this);
        captionEvents.removeListener(CaptionEventType.CAPTIONS_CHANGED, this);

        // Unregister from ad events
        adEvents.removeListener(BufferEventType.BUFFER_CHANGE, this);
        adBreakEvents.removeListener(AdEventType.AD_BREAK_START, this);
        adBreakEvents.removeListener(AdEventType.AD_BREAK_END, this);

        // Unregister from seek range events
        this.seekRangeEvents.removeListener(SeekRangeEventType.SEEK_RANGE, this);

        // Remove this view model from playerController events
        this.playerController.cueEvents.listeners.remove(this);

        // Remove this view model from the central event bus
        this.eventBus.listeners.remove(this);

        // Detach the controls visibility observer on the main thread, as it was attached
        final ViewVisibilityObserver observer = controlsVisibleObserver;
        // Clearing the field first means a later subscribe finds no previous observer to remove,
        // and a second unsubscribe does nothing here.
        controlsVisibleObserver = null;
        // Null when subscribe never ran.
        if (observer != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                lifecycleAdEffect.controlsVisible.removeObserver(observer);
            } else {
                mainHandler.post(() -> lifecycleAdEffect.controlsVisible.removeObserver(observer));
            }
        }
    }

    @Override
    public void setSuppressed(boolean suppressed) {
        // Does nothing when the value is unchanged, so visibility is not recomputed.
        if (isSuppressed == suppressed) return;
        isSuppressed = suppressed;
        PlayerState playbackState = this.playbackState;
        boolean shouldShow = false;
        boolean noContent = this.playbackState.state == PlaybackState.ERROR;
        boolean complete = this.playbackState.state == PlaybackState.COMPLETE;
        ExoPlaybackController pc = (ExoPlaybackController) playerController.controllerHolder.activeProvider;
        boolean audioOnly = pc.isAudioOnly();
        // Unlike the general rule, the controls show here only for audio-only, error, paused,
        // buffering, forced or complete states, and never while blocked or suppressed. Example:
        // PAUSED, not blocked and not suppressed gives true; PLAYING video with nothing forced
        // gives false.
        if ((audioOnly || noContent || playbackState.state == PlaybackState.PAUSED || playbackState.state == PlaybackState.BUFFERING
                || playbackState.controlsForced || complete) && !playbackState.controlsBlocked && !isSuppressed)
            shouldShow = true;
        this.setVisible(shouldShow);
    }
}
