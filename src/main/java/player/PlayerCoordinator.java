/*
 * Coordinates the player around a web core: applyConfig turns a player config into a setup script,
 * setPlayWhenReady routes play and pause through the center controls, and a suspended flag is kept
 * for others to read. Most fields are collaborators stored unchanged from the constructor; the
 * media-provider holder is the one value derived there, and the ad-session tracker is filled in
 * afterwards. The holder is shared with the playlist manager, so a provider claiming it notifies
 * the manager's listeners.
 */
package player;

import android.content.Context;
import android.os.Handler;

import adsession.AdSessionTracker;

import adsui.AdsUiFactory;

import ads.AdSettings;

import app.codec.CodecUtils;
import app.player.PlayerView2;
import app.player3.PlayerState;
import app.player3.WebEventDispatcher;

import buses.CastEventBus;
import buses.ItemEventBus;
import buses.PlaylistEventBus;
import buses.ResizeEventBus;
import buses.SetupEventBus;

import com.google.android.gms.internal.ads.u9_2;
import com.google.android.gms.internal.pal.s2_2;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.ui.views.ControlsContainerView;

import content.ContentController;

import device.DeviceInfo;

import fullscreen.FullscreenState;

import hooks.PlayerCallbacks;

import org.json.JSONException;
import org.json.JSONObject;

import playback.CenterControlsController;

import playlist.PlaylistManager;

import pools.PoolCache;
import pools.Storage;

import provider.ActivePlayerHolder;

/**
 * Coordinates the player: hands an applied config to the web core (which sets up the playlist and drives
 * the media provider) and keeps whether the player is suspended.
 */
public final class PlayerCoordinator {
    public final Context context;
    public final LifecycleEventDispatcher lifecycle;
    public final Handler handler;
    public final AdsUiFactory adsUiFactory;
    public final PlayerView2 playerView;
    /**
     * The config given at construction; applyConfig works from its argument and never replaces
     * this field.
     */
    public final PlayerConfig config;
    public final ItemEventBus itemEvents;
    public final PlaylistEventBus playlistEvents;
    public final SetupEventBus setupEvents;
    public final CastEventBus castEvents;
    public final ResizeEventBus resizeEvents;
    public final ResizeEventBus publicResizeEvents;
    public final PlayerState playerState;
    public final FullscreenState fullscreenState;
    public final Storage storage;
    public final u9_2 mediaTracker;
    public final PoolCache poolCache;
    public final s2_2 session;
    public final DeviceInfo deviceInfo;
    /** The web core the coordinator sends its scripts to. */
    public final PlayerServices webBridge;
    public final WebEventDispatcher webEvents;
    public final AdSettings adSettings;
    public final PlayerCallbacks callbacks;
    public final ControlsContainerView controlsContainer;
    public final ContentController contentController;
    public final com.jwplayer.a.g_2 castController;
    public final PlaylistManager playlistManager;
    public final CenterControlsController centerControls;
    /** Set by the factory once the tracker exists (it needs the controls, which need this coordinator). */
    public AdSessionTracker adSessionTracker;
    /**
     * Starts false; setSuspended writes it here.
     */
    public boolean suspended;
    /** The holder of the media provider that plays (the playlist manager's first controller's). */
    public final ActivePlayerHolder controllerHolder;

    /**
     * The services argument is stored as webBridge; every other argument lands in the field of its
     * own name.
     */
    public PlayerCoordinator(Context context, LifecycleEventDispatcher lifecycle, Handler handler,
                             AdsUiFactory adsUiFactory, PlayerView2 playerView, PlayerConfig config,
                             ItemEventBus itemEvents, PlaylistEventBus playlistEvents, SetupEventBus setupEvents,
                             CastEventBus castEvents, ResizeEventBus resizeEvents, ResizeEventBus publicResizeEvents,
                             PlayerState playerState, FullscreenState fullscreenState, Storage storage,
                             u9_2 mediaTracker, PoolCache poolCache, s2_2 session, DeviceInfo deviceInfo,
                             PlayerServices services, WebEventDispatcher webEvents, AdSettings adSettings,
                             PlayerCallbacks callbacks, ControlsContainerView controlsContainer,
                             ContentController contentController, com.jwplayer.a.g_2 castController,
                             PlaylistManager playlistManager, CenterControlsController centerControls) {
        this.context = context;
        this.lifecycle = lifecycle;
        this.handler = handler;
        this.adsUiFactory = adsUiFactory;
        this.playerView = playerView;
        this.config = config;
        this.itemEvents = itemEvents;
        this.playlistEvents = playlistEvents;
        this.setupEvents = setupEvents;
        this.castEvents = castEvents;
        this.resizeEvents = resizeEvents;
        this.publicResizeEvents = publicResizeEvents;
        this.playerState = playerState;
        this.fullscreenState = fullscreenState;
        this.storage = storage;
        this.mediaTracker = mediaTracker;
        this.poolCache = poolCache;
        this.session = session;
        this.deviceInfo = deviceInfo;
        this.webBridge = services;
        this.webEvents = webEvents;
        this.adSettings = adSettings;
        this.callbacks = callbacks;
        this.controlsContainer = controlsContainer;
        this.contentController = contentController;
        this.castController = castController;
        this.playlistManager = playlistManager;
        this.centerControls = centerControls;
        // Takes the holder of the first controller, or null when there are none; the playlist
        // manager's constructor already casts each controller to ExoPlaybackController and makes
        // itself the holder's owner, so claims on this holder reach the manager's listeners.
        this.controllerHolder = playlistManager.controllers.isEmpty() ? null
                : ((provider.ExoPlaybackController) playlistManager.controllers.get(0)).activePlayerHolder;
    }

    /**
     * Only records the flag; it neither pauses nor resumes playback.
     */
    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    /** Sets the web core up with the config's playlist, starting item and autostart. */
    public void applyConfig(PlayerConfig config) {
        JSONObject setup = new JSONObject();
        try {
            // Boolean.TRUE.equals makes a null autostart setting false rather than failing on
            // unboxing.
            setup.put("autostart", Boolean.TRUE.equals(config.b));
            // With no starting index set the playlist starts at item 0, so a config with neither
            // value gives autostart false and playlistIndex 0.
            setup.put("playlistIndex", config.o != null ? config.o : 0);
            setup.put("playlist", CodecUtils.converter().playlistItemsToJson(config.playlist));
        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown unchecked and the caller gets an
            // IllegalArgumentException with the cause attached; no script is sent then.
            throw new IllegalArgumentException(e);
        }
        // The setup object is written into the script as JSON text, giving
        // playerInstance.setup({...}); for the web core to run.
        webBridge.a("playerInstance.setup(" + setup + ");", true, true);
    }

    /** Who hears the web player's cue points (the control bar's markers). */
    public final cues.CueEvents cueEvents = new cues.CueEvents();

    /** Plays or pauses through the web core (the control bar's play-state button). */
    public void setPlayWhenReady(boolean play) {
        // Plays or pauses through the center controls, which send the script through their own
        // script field rather than through webBridge here.
        if (play) {
            centerControls.play();
        } else {
            centerControls.pause();
        }
    }
}
