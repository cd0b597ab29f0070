/*
 * Keeps a snapshot of playback, playlist, track, ad and UI state in public fields that other code
 * reads directly. The constructor sets an IDLE state and a 1.0 rate and derives autostart from the
 * config. It then registers this one object on thirteen event buses for the event types it
 * handles. Each listener callback overwrites a few fields from its event, and several callbacks
 * that set a new playback state also clear adActive and adType. setControlsVisible rebuilds the
 * held PlayerConfig with new UI settings, and resetState restores per-item defaults from that
 * config.
 */
package app.player3;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.pub.api.media.audio.AudioTrack;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.List;

import player.events.AdBreakEvent;
import player.events.AudioTracksEvent;
import player.events.CaptionsEvent;
import events.CaptionsListEvent;
import player.events.CategoryEvent;
import events.SubscriptionEvent;
import events.CueEvent;
import player.events.ErrorCodeEvent;
import player.events.FrameEvent;
import player.events.LabeledEvent;
import player.events.LinkEvent;
import events.MetaEvent;
import events.MetadataEvent;
import player.events.NamedIndexEvent;
import events.PlayEvent;
import events.PlaylistCompleteEvent;
import events.PlaylistEvent;
import events.PlaylistItemEvent;
import player.events.PlaylistItemEvent2;
import player.events.PositionEvent;
import player.events.QualityLevelsEvent;
import events.ReplaceEvent;
import events.ResultEvent;
import player.events.SeekEvent;
import player.events.SourceEvent;
import events.TimeEvent;
import events.ViewOpenEvent;
import player.events.VolumeEvent;

import app.events.BufferListener;
import app.events.ChildAttachListener;
import app.events.ClockBinder;
import app.events.CompletionListener;
import app.events.CueHandler;
import app.events.CueListener;
import app.events.DataListener;
import app.events.DurationListener;
import app.events.EventSubscriber;
import app.events.FormatListener;
import app.events.GroupListener;
import app.events.InitListener;
import app.events.ItemResetListener;
import app.events.MessageListener;
import app.events.MetadataListener;
import app.events.ObserverRegistrar;
import app.events.PositionListener;
import app.events.ProgressListener;
import app.events.RendererListener;
import app.events.ReplaceListener;
import app.events.ResetListener;
import app.events.ResultListener;
import app.events.SegmentListener;
import app.events.SinkBinder;
import app.events.SourceAttachListener;
import app.events.StartListener;
import app.events.StreamListener;
import app.events.SubscriptionListener;
import app.events.SyncListener;
import app.events.TimeoutListener;
import app.events.TrackListener;
import app.events.TrackSwitchListener;

import player.interaction.PlaybackState;
import player.interaction.SubmenuType;

import ads.EventCategory;

import events.AdEventType;
import events.AudioEventType;
import events.CaptionEventType;
import events.ControlsEventType;
import events.BufferEventType;
import events.PlaybackEventType;
import events.PlaylistEventType;
import events.QualityEventType;
import events.SeekEventType;
import events.SetupEventType;
import events.ResizeEventType;
import events.CastEventType;
import events.VolumeEventType;

import buses.AdEventBus;
import buses.AudioEventBus;
import buses.BufferEventBus;
import buses.CaptionEventBus;
import buses.CastEventBus;
import buses.ControlsEventBus;
import buses.ItemEventBus;
import buses.PlaylistEventBus;
import buses.ResizeEventBus;
import buses.SeekEventBus;
import buses.SetupEventBus;
import buses.ViewEventBus;
import buses.VolumeEventBus;

/**
 * Fields are public and unsynchronized, and the callbacks only assign them, so a reader sees
 * whatever the last delivered event wrote.
 */
public final class PlayerState implements
        SinkBinder,
        CueHandler,
        DataListener,
        ClockBinder,
        GroupListener,
        StreamListener,
        SubscriptionListener,
        ObserverRegistrar,
        FormatListener,
        PositionListener,
        StartListener,
        ResultListener,
        BufferListener,
        CompletionListener,
        TimeoutListener,
        SyncListener,
        ProgressListener,
        InitListener,
        CueListener,
        SegmentListener,
        TrackSwitchListener,
        ResetListener,
        SourceAttachListener,
        RendererListener,
        MessageListener,
        ChildAttachListener,
        ItemResetListener,
        DurationListener,
        TrackListener,
        EventSubscriber,
        MetadataListener,
        ReplaceListener,
        StateProvider {
    /**
     * Replaced whole by attachChild and by resetState, which takes it from config.playlist; it is
     * null until one of those runs, and again if the source list is null.
     */
    public List<PlaylistItem> playlist;
    /**
     * Zero-based index of currentItem; resetState sets 0, and onMessage takes the event's index as
     * given.
     */
    public int playlistIndex;
    /**
     * After resetState this is null when the playlist is null or empty, and otherwise the item at
     * index 0; onMessage sets it directly from its event.
     */
    public PlaylistItem currentItem;
    /**
     * Comes from the config flag, with a null flag counting as false; resetState recomputes it the
     * same way.
     */
    public boolean autostart;
    /**
     * position, duration and bufferedTime are zeroed by resetState and onMessage; onTrack sets all
     * three at once.
     */
    public double duration;
    /**
     * Cleared by resetState and set by onTimeout from its event.
     */
    public boolean ready;
    /**
     * Starts as IDLE. Every write assigns a fixed constant except in handleCue, which chooses
     * PLAYING or COMPLETE by ad category, so the field is never null.
     */
    public PlaybackState state;
    /**
     * 1.0 at construction and after resetState; setRenderer copies the event's rate.
     */
    public double playbackRate;
    /**
     * Null until onFormatChanged delivers a list; resetState and onMessage clear it, so tracks
     * from a previous item are dropped.
     */
    public List<AudioTrack> audioTracks;
    public double position;
    public double bufferedTime;
    /**
     * Unlike audioTracks, this is not cleared by resetState or onMessage; only onSegment replaces
     * it.
     */
    public List<QualityLevel> qualityLevels;
    /**
     * Not cleared by resetState or onMessage; only onCaptions replaces it.
     */
    public List<Caption> captions;
    public boolean controlsVisible;
    /**
     * Set true only by onGroup. It is cleared by init, bindSink, onSync, handleCue, attachSource,
     * onComplete and onMessage, and each of those also nulls adType.
     */
    public boolean adActive;
    /**
     * Set only by onData and nulled together with adActive, so it can be non-null while adActive
     * is still false.
     */
    public EventCategory adType;
    /**
     * Reassigned, not edited in place, by setControlsVisible; resetState reads the playlist and
     * the autostart flag from whichever instance is current.
     */
    public PlayerConfig config;
    /**
     * muted is set by onSubscribe and fullscreen by onProgress; resetState leaves both unchanged.
     */
    public boolean muted;
    public boolean fullscreen;
    /** The controls are kept hidden (blocked) or kept shown (forced) whatever the playback state; both off unless set. */
    public boolean controlsBlocked;
    public boolean controlsForced;

    /**
     * config and config.s must both be non-null, or construction throws before any listener is
     * added.
     */
    public PlayerState(
            ItemEventBus playbackEvents,
            AdEventBus adEvents,
            AudioEventBus audioEvents,
            BufferEventBus listEvents,
            CaptionEventBus captionEvents,
            PlaylistEventBus playlistEvents,
            ViewEventBus qualityEvents,
            SeekEventBus timeEvents,
            VolumeEventBus volumeEvents,
            ControlsEventBus controlsEvents,
            ResizeEventBus sourceEvents,
            SetupEventBus setupEvents,
            CastEventBus systemEvents,
            PlayerConfig config) {

        this.state = PlaybackState.IDLE;
        this.playbackRate = 1.0;

        this.config = config;
        // getClass is called only for its NullPointerException: a null config.s aborts
        // construction at this point.
        this.config.s.getClass();
        Boolean autostartFlag = this.config.b;
        // Example: Boolean.TRUE gives true, while Boolean.FALSE and null both give false.
        this.autostart = autostartFlag != null
                ? autostartFlag.booleanValue()
                : false;

        // Every registration passes this same instance; an event type left out of this list never
        // reaches PlayerState through these buses.
        playbackEvents.addListener(PlaybackEventType.BUFFER, this);
        captionEvents.addListener(CaptionEventType.CAPTIONS_LIST, this);
        captionEvents.addListener(CaptionEventType.CAPTIONS_CHANGED, this);
        sourceEvents.addListener(ResizeEventType.FULLSCREEN, this);
        playbackEvents.addListener(PlaybackEventType.IDLE, this);
        playbackEvents.addListener(PlaybackEventType.PAUSE, this);
        playbackEvents.addListener(PlaybackEventType.PLAY, this);
        playbackEvents.addListener(PlaybackEventType.COMPLETE, this);
        playbackEvents.addListener(PlaybackEventType.ERROR, this);
        setupEvents.addListener(SetupEventType.SETUP_ERROR, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST, this);
        timeEvents.addListener(SeekEventType.TIME, this);
        timeEvents.addListener(SeekEventType.SEEKED, this);
        qualityEvents.addListener(QualityEventType.LEVELS, this);
        qualityEvents.addListener(QualityEventType.VISUAL_QUALITY, this);
        audioEvents.addListener(AudioEventType.AUDIO_TRACKS, this);
        audioEvents.addListener(AudioEventType.AUDIO_TRACK_CHANGED, this);
        volumeEvents.addListener(VolumeEventType.MUTE, this);
        volumeEvents.addListener(VolumeEventType.VOLUME, this);
        playbackEvents.addListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, this);
        controlsEvents.addListener(ControlsEventType.CONTROLBAR_VISIBILITY, this);
        listEvents.addListener(BufferEventType.BUFFER_CHANGE, this);
        qualityEvents.addListener(QualityEventType.LEVELS_CHANGED, this);
        adEvents.addListener(AdEventType.AD_PLAY, this);
        adEvents.addListener(AdEventType.AD_PAUSE, this);
        adEvents.addListener(AdEventType.AD_COMPLETE, this);
        adEvents.addListener(AdEventType.AD_TIME, this);
        adEvents.addListener(AdEventType.AD_BREAK_END, this);
        adEvents.addListener(AdEventType.AD_IMPRESSION, this);
        systemEvents.addListener(CastEventType.CAST, this);
    }

    @Override
    public final void replace(ReplaceEvent replaceEvent) {
    }


    /**
     * Sets PAUSED without touching the ad fields, as reset does.
     */
    @Override
    public final void bindClock(LinkEvent linkEvent) {
        this.state = PlaybackState.PAUSED;
    }


    @Override
    public final void onCue(CueEvent cueEvent) {
    }

    @Override
    public final void onSubscribe(PlayEvent playEvent) {
        this.muted = playEvent.active;
    }

    /**
     * This is the only place adActive becomes true, and it also forces PLAYING, so during an ad
     * the state reads PLAYING while adActive marks the ad.
     */
    @Override
    public final void onGroup(SourceEvent sourceEvent) {
        this.state = PlaybackState.PLAYING;
        this.adActive = true;
    }

    @Override
    public final void onProgress(TimeEvent timeEvent) {
        this.fullscreen = timeEvent.fullscreen;
    }

    /**
     * Returns to IDLE and drops the ad info, but keeps the playlist, position and track data;
     * resetState is the fuller reset.
     */
    @Override
    public final void init() {
        this.state = PlaybackState.IDLE;
        this.adActive = false;
        this.adType = null;
    }

    @Override
    public final void setRenderer(PlaylistCompleteEvent playlistCompleteEvent) {
        this.playbackRate = playlistCompleteEvent.playbackRate;
    }

    /**
     * bufferedTime holds the last endTime written by onTrack, so this copies that value back into
     * duration after onStream may have replaced it. For example, with bufferedTime at 30.0 and
     * duration at 5.0, duration becomes 30.0.
     */
    @Override
    public final void bindSink(CategoryEvent categoryEvent) {
        this.duration = this.bufferedTime;
        this.adActive = false;
        this.adType = null;
    }

    @Override
    public final void resetItem(VolumeEvent volumeEvent) {
        this.position = volumeEvent.volume;
    }

    /**
     * Sets BUFFERING and leaves the ad fields as they are.
     */
    @Override
    public final void start() {
        this.state = PlaybackState.BUFFERING;
    }

    /**
     * Sets ERROR and clears the ad fields; setDuration also sets ERROR but keeps the ad fields.
     */
    @Override
    public final void onSync(NamedIndexEvent namedIndexEvent) {
        this.state = PlaybackState.ERROR;
        this.adActive = false;
        this.adType = null;
    }

    @Override
    public final void onCaptions(CaptionsEvent captionsEvent) {
        this.captions = captionsEvent.captions;
    }

    @Override
    public final void subscribe(SubscriptionEvent subscriptionEvent) {
        this.controlsVisible = subscriptionEvent.viewable;
    }

    @Override
    public final void addObserver(ErrorCodeEvent errorCodeEvent) {
    }

    /**
     * Returns the field as it is; the other fields have no accessor and are read directly.
     */
    public final PlaybackState getState() {
        return this.state;
    }

    @Override
    public final void attachChild(PlaylistEvent playlistEvent) {
        this.playlist = playlistEvent.playlist;
    }


    @Override
    public final void onPositionChanged(ViewOpenEvent viewOpenEvent) {
    }

    /**
     * Builds a new UI config from config.s. Showing calls builder.b with
     * PLAYER_CONTROLS_CONTAINER; hiding clears the matching builder flag through the switch. In
     * both cases a rebuilt PlayerConfig replaces this.config.
     */
    public final void setControlsVisible(boolean visible) {
        com.jwplayer.pub.api.configuration.a_2 controlsConfig;
        if (visible) {
            com.jwplayer.pub.api.configuration.a_2.b_2 builder = new com.jwplayer.pub.api.configuration.a_2.b_2(this.config.s);
            builder.b(SubmenuType.PLAYER_CONTROLS_CONTAINER);
            controlsConfig = new com.jwplayer.pub.api.configuration.a_2(builder);
        } else {
            com.jwplayer.pub.api.configuration.a_2.b_2 builder = new com.jwplayer.pub.api.configuration.a_2.b_2(this.config.s);
            SubmenuType submenuType = SubmenuType.PLAYER_CONTROLS_CONTAINER;
            // With submenuType fixed to PLAYER_CONTROLS_CONTAINER, only the a_6 case runs here;
            // the SETTINGS_MENU case would clear n together with j, k, l and m.
            switch (submenuType) {
                case OVERLAY:
                    builder.b = false;
                    break;
                case CONTROLBAR:
                    builder.c = false;
                    break;
                case CENTER_CONTROLS:
                    builder.d = false;
                    break;
                case NEXT_UP:
                    builder.e = false;
                    break;
                case SIDE_SEEK:
                    builder.f = false;
                    break;
                case LOGO_VIEW:
                    builder.g = false;
                    break;
                case ERROR:
                    builder.h = false;
                    break;
                case PLAYLIST:
                    builder.i = false;
                    break;
                case SETTINGS_QUALITY_SUBMENU:
                    builder.j = false;
                    break;
                case SETTINGS_CAPTIONS_SUBMENU:
                    builder.k = false;
                    break;
                case SETTINGS_PLAYBACK_SUBMENU:
                    builder.l = false;
                    break;
                case SETTINGS_AUDIOTRACKS_SUBMENU:
                    builder.m = false;
                    break;
                case SETTINGS_MENU:
                    builder.n = false;
                    builder.m = false;
                    builder.l = false;
                    builder.k = false;
                    builder.j = false;
                    break;
                case PLAYER_CONTROLS_CONTAINER:
                    builder.a_6 = false;
                    break;
                case CASTING_MENU:
                    builder.o = false;
                    break;
                case CHAPTERS:
                    builder.p = false;
                    break;
                case ADS_CONTROL:
                    builder.q = false;
                    break;
            }

            // the settings menu is hidden once none of its submenus is left
            if (!builder.j && !builder.k && !builder.l && !builder.m) {
                builder.n = false;
            }

            controlsConfig = new com.jwplayer.pub.api.configuration.a_2(builder);
        }

        // this.config is reassigned, so resetState and later reads see the new UI setting.
        PlayerConfig.Builder configBuilder = new PlayerConfig.Builder(this.config);
        configBuilder.uiConfig = controlsConfig;
        this.config = configBuilder.build();
    }

    /**
     * Sets ERROR without clearing the ad fields, unlike onSync.
     */
    @Override
    public final void setDuration(LabeledEvent labeledEvent) {
        this.state = PlaybackState.ERROR;
    }

    @Override
    public final void onResult(ResultEvent resultEvent) {
    }

    /**
     * Restores per-item defaults from the current config. For example, a config playlist of three
     * items gives index 0 with currentItem set to the first item, while a null or empty playlist
     * leaves currentItem null. Captions, qualityLevels, muted, fullscreen and the ad fields keep
     * their values.
     */
    public final void resetState() {
        this.state = PlaybackState.IDLE;
        this.playlist = this.config.playlist;
        this.currentItem = null;
        this.playlistIndex = 0;
        List<PlaylistItem> items = this.playlist;
        if (items != null && items.size() > this.playlistIndex) {
            this.currentItem = this.playlist.get(this.playlistIndex);
        }
        // Same null check on config.s as in the constructor, so a config rebuilt by
        // setControlsVisible must still have it.
        this.config.s.getClass();
        Boolean autostartFlag = this.config.b;
        this.autostart = autostartFlag != null
                ? autostartFlag.booleanValue()
                : false;
        this.ready = false;
        this.playbackRate = 1.0;
        this.audioTracks = null;
        this.position = 0.0;
        this.duration = 0.0;
        this.bufferedTime = 0.0;
    }

    @Override
    public final void onFormatChanged(AudioTracksEvent audioTracksEvent) {
        this.audioTracks = audioTracksEvent.audioTracks;
    }

    /**
     * Overwrites duration only; bindSink can later restore it from bufferedTime.
     */
    @Override
    public final void onStream(SeekEvent seekEvent) {
        this.duration = seekEvent.startTime;
    }

    @Override
    public final void onTrackSwitch(MetaEvent metaEvent) {
        this.autostart = metaEvent.mute;
    }

    @Override
    public final void reset() {
        this.state = PlaybackState.PAUSED;
    }

    /**
     * Sets duration and bufferedTime from the same endTime, so bufferedTime keeps this value for
     * bindSink to copy back.
     */
    @Override
    public final void onTrack(PositionEvent positionEvent) {
        this.position = positionEvent.startTime;
        this.duration = positionEvent.endTime;
        this.bufferedTime = positionEvent.endTime;
    }

    /**
     * Example: category IMA_DAI leaves the state PLAYING, while VAST or any other category, null
     * included, gives COMPLETE; the ad fields are cleared in both cases.
     */
    @Override
    public final void handleCue(FrameEvent frameEvent) {

        if (frameEvent.category == EventCategory.IMA_DAI) {
            this.state = PlaybackState.PLAYING;
        } else {
            this.state = PlaybackState.COMPLETE;
        }

        this.adActive = false;
        this.adType = null;
    }

    /**
     * Sets PLAYING like onGroup, but clears the ad fields instead of setting adActive.
     */
    @Override
    public final void attachSource(PlaylistItemEvent playlistItemEvent) {
        this.state = PlaybackState.PLAYING;
        this.adActive = false;
        this.adType = null;
    }

    @Override
    public final void onComplete() {
        this.state = PlaybackState.COMPLETE;
        this.adActive = false;
        this.adType = null;
    }

    @Override
    public final void onMetadata(MetadataEvent metadataEvent) {
    }

    /**
     * Switches item without changing the state. The index and item come from the event and are not
     * checked against playlist, and all per-item data is reset.
     */
    @Override
    public final void onMessage(PlaylistItemEvent2 playlistItemEvent2) {
        this.playlistIndex = playlistItemEvent2.index;
        this.currentItem = playlistItemEvent2.item;
        this.adActive = false;
        this.adType = null;
        this.audioTracks = null;
        this.position = 0.0;
        this.duration = 0.0;
        this.bufferedTime = 0.0;
    }

    @Override
    public final void onSegment(QualityLevelsEvent qualityLevelsEvent) {
        this.qualityLevels = qualityLevelsEvent.qualityLevels;
    }

    @Override
    public final void onTimeout(CaptionsListEvent captionsListEvent) {
        this.ready = captionsListEvent.visible;
    }

    /**
     * Records only the break's category; adActive stays as it is until onGroup sets it.
     */
    @Override
    public final void onData(AdBreakEvent adBreakEvent) {
        this.adType = adBreakEvent.category;
    }
}
