/*
 * Drives an overlay that shows the current playlist item's title, description and image, and
 * decides when its controls are visible. setup reads two flags from the config, resets the texts
 * and subscribes to playlist, play, buffer, ready, setup-error, before-play, fullscreen and cast
 * events. teardown removes the same nine registrations, and clear then drops the buses and the
 * coordinator. Most handlers show the controls when the active provider plays audio only or when
 * the paused flag is set; a few hide them outright.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import app.events.DurationListener;
import app.events.LifecycleListener;
import app.events.MessageListener;
import app.events.PrepareListener;
import app.events.ProgressListener;
import app.events.ReadyListener;
import app.events.SourceAttachListener;
import app.events.StartListener;
import app.events.SubscriptionListener;
import player.PlayerCoordinator;
import buses.AdEventBus;
import buses.CastEventBus;
import buses.EventBus;
import buses.ItemEventBus;
import buses.PlaylistEventBus;
import buses.ResizeEventBus;
import buses.SetupEventBus;
import events.AdEventType;
import events.CastEventType;
import events.PlaybackEventType;
import events.PlaylistEventType;
import events.ResizeEventType;
import events.SetupEventType;
import provider.ActivePlayerHolder;
import provider.ExoPlaybackController;
import player.events.LabeledEvent;
import events.PlayEvent;
import events.PlaylistItemEvent;
import player.events.PlaylistItemEvent2;
import events.TimeEvent;
import player.interaction.PlaybackState;

public final class PlaylistItemViewModel extends BaseViewModel implements LifecycleListener, SubscriptionListener, StartListener, ProgressListener, SourceAttachListener, PrepareListener, MessageListener, ReadyListener, DurationListener {
    /**
     * Holds the active flag of the latest PlayEvent.
     */
    public boolean paused;
    /**
     * Read from the config and false by default. When it is set, onReady hides the controls
     * instead of showing them.
     */
    public boolean readyOnStart;
    public ItemEventBus playBus;
    public PlaylistEventBus playlistBus;
    public MutableLiveData<String> titleData;
    public SetupEventBus readyBus;
    public AdEventBus beforePlayBus;
    public MutableLiveData<String> subtitleData;
    public ResizeEventBus itemBus;
    public MutableLiveData<Boolean> visibleA;
    public CastEventBus adBus;
    public MutableLiveData<Boolean> visibleB;
    public PlayerCoordinator playerModel;
    public MutableLiveData<String> imageData;

    public PlaylistItemViewModel(EventBus eventHub) {
        super(eventHub);
    }

    @Override
    public final void clear() {
        // clear must follow teardown, which still uses these buses.
        super.clear();
        this.playBus = null;
        this.playlistBus = null;
        this.beforePlayBus = null;
        this.readyBus = null;
        this.itemBus = null;
        this.adBus = null;
        this.playerModel = null;
    }

    @Override
    public final void onSubscribe(PlayEvent playEvent) {
        // A PlayEvent with active false forces the controls visible, regardless of audio mode,
        // when paused is set and the player reports PAUSED.
        if (this.paused && !playEvent.active && this.playerModel.playerState.state == PlaybackState.PAUSED) {
            setControlsVisible(true);
            this.paused = playEvent.active;
        } else {
            // Otherwise the flag is stored first, so the visibility check below already uses the
            // new value. Active true shows the controls; active false shows them only for
            // audio-only playback.
            this.paused = playEvent.active;
            setControlsVisible(((ExoPlaybackController) ((ActivePlayerHolder) this.playerModel.controllerHolder).activeProvider).isAudioOnly() || this.paused);
        }
    }

    @Override
    public final void onProgress(TimeEvent timeEvent) {
        // Both visibility flags are set to the inverse of the event's fullscreen flag.
        this.visibleA.setValue(!timeEvent.fullscreen);
        this.visibleB.setValue(!timeEvent.fullscreen);
    }

    @Override
    public final void start() {
        setControlsVisible(((ExoPlaybackController) ((ActivePlayerHolder) this.playerModel.controllerHolder).activeProvider).isAudioOnly() || this.paused);
    }

    @Override
    public final void setDuration(LabeledEvent labeledEvent) {
        setControlsVisible(false);
    }

    @Override
    public final void onLifecycle() {
        setControlsVisible(((ExoPlaybackController) ((ActivePlayerHolder) this.playerModel.controllerHolder).activeProvider).isAudioOnly() || this.paused);
    }

    @Override
    public final void attachSource(PlaylistItemEvent playlistItemEvent) {
        setControlsVisible(((ExoPlaybackController) ((ActivePlayerHolder) this.playerModel.controllerHolder).activeProvider).isAudioOnly() || this.paused);
    }

    @Override
    public final void onReady() {
        setControlsVisible(!this.readyOnStart);
    }

    @Override
    public final void onMessage(PlaylistItemEvent2 playlistItemEvent2) {
        // A missing title or description becomes an empty string. The item itself must be
        // non-null.
        PlaylistItem item = playlistItemEvent2.item;
        String title = item.title;
        String description = "";
        if (title == null) {
            title =  description;
        }
        String description2 = item.description;
        if (description2 == null) {
            description2 =  description;
        }
        // description is reused here as the image value, which stays empty unless the item has an
        // image.
        String photoUrl = item.image;
        if (photoUrl != null) {
            description =  photoUrl;
        }
        this.titleData.setValue(title);
        this.subtitleData.setValue(description2);
        // A value starting with two slashes gets https: put in front; any other value, including
        // an empty one, passes through unchanged.
        this.imageData.setValue(description.startsWith("//") ? "https:" + description : description);
    }

    @Override
    public final void prepare() {
        setControlsVisible(false);
    }

    @Override
    public final void setup(PlayerConfig playerConfig) {
        super.setup(playerConfig);
        Boolean readyOnStart = playerConfig.c;
        // An unset value means false.
        this.readyOnStart = readyOnStart != null ? readyOnStart : false;

        // Reset title, description and image.
        this.titleData.setValue("");
        this.subtitleData.setValue("");
        this.imageData.setValue("");

        // Both flags default to true when the config leaves them unset.
        this.visibleA.setValue(playerConfig.h != null ? playerConfig.h : true);
        this.visibleB.setValue(playerConfig.i != null ? playerConfig.i : true);

        this.playlistBus.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.playlistBus.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        this.playBus.addListener(PlaybackEventType.PLAY, this);
        this.playBus.addListener(PlaybackEventType.BUFFER, this);
        this.readyBus.addListener(SetupEventType.READY, this);
        this.readyBus.addListener(SetupEventType.SETUP_ERROR, this);
        this.beforePlayBus.addListener(AdEventType.BEFORE_PLAY, this);
        this.itemBus.addListener(ResizeEventType.FULLSCREEN, this);
        this.adBus.addListener(CastEventType.CAST, this);
    }

    @Override
    public final void teardown() {
        super.teardown();
        this.playBus.removeListener(PlaybackEventType.PLAY, this);
        this.playlistBus.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.playlistBus.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        this.readyBus.removeListener(SetupEventType.READY, this);
        this.readyBus.removeListener(SetupEventType.SETUP_ERROR, this);
        this.beforePlayBus.removeListener(AdEventType.BEFORE_PLAY, this);
        this.playBus.removeListener(PlaybackEventType.BUFFER, this);
        this.itemBus.removeListener(ResizeEventType.FULLSCREEN, this);
        this.adBus.removeListener(CastEventType.CAST, this);
    }
}
