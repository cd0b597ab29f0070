/*
 * Tracks the media router's remote-playback routes and the cast session for the player controls.
 * setup registers routerCallback with discovery requested and fills devices once, and teardown
 * removes that callback, so route events reach the model only between the two calls. Route add,
 * remove and change events rebuild the device list. Selection events for matching routes set the
 * device name and the connection state. selectDevice marks the state CONNECTING before it asks the
 * router, and the router's onRouteSelected then moves it to CONNECTED. setup, teardown and
 * resetState skip router calls when mediaRouter is null.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.mediarouter.media.MediaControlIntent;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.framework.SessionManager;
import com.jwplayer.pub.api.configuration.PlayerConfig;

import java.util.ArrayList;
import java.util.List;

import app.cast.CastState;
import app.player3.PlayerState;
import buses.EventBus;
import controls.ControlsModule;
import playback.CenterControlsController;

/**
 * The casting menu's model: the cast devices the media router finds (none without a router, when the player cannot
 * cast), the cast session's state and the name of the device cast to, which the center controls read through the
 * builder. A picked device connects through the router; resetState ends the session.
 */
public final class CastingViewModel extends BaseViewModel {
    public final CenterControlsController player;
    public final PlayerState playerState;
    public final List<BaseViewModel> controls;
    public final ControlsModule uiHost;
    public final MediaRouter mediaRouter;
    public final SessionManager sessionManager;
    public final EventBus playbackEvents;
    public final com.longtailvideo.jwplayer.f.b_2 statsLogger;
    /**
     * The state moves from DISCONNECTED to CONNECTING in selectDevice, to CONNECTED in
     * onRouteSelected, and back to DISCONNECTED in onRouteUnselected or resetState.
     */
    public final MutableLiveData<CastState> castState = new MutableLiveData<>(CastState.DISCONNECTED);
    /**
     * The name stays empty until a device is picked or selected; disconnecting does not clear it.
     */
    public final MutableLiveData<String> castDeviceName = new MutableLiveData<>("");
    /**
     * Starts empty, and refreshDevices replaces the whole list on each call.
     */
    public final MutableLiveData<List<MediaRouter.RouteInfo>> devices = new MutableLiveData<>(new ArrayList<>());
    /**
     * Only routes in the remote-playback control category match. The same selector drives
     * discovery, the device filter and the selection checks.
     */
    public final MediaRouteSelector selector = new MediaRouteSelector.Builder()
            .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK).build();
    public final MediaRouter.Callback routerCallback = new MediaRouter.Callback() {
        @Override
        public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
            // Any change to the routes rebuilds the whole list instead of patching one entry.
            refreshDevices();
        }

        @Override
        public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
            refreshDevices();
        }

        @Override
        public void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo route) {
            refreshDevices();
        }

        @Override
        public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route, int reason) {
            // Selecting a route outside the selector, such as the device's own output, leaves the
            // name and state unchanged.
            if (route.matchesSelector(selector)) {
                castDeviceName.setValue(route.getName());
                castState.setValue(CastState.CONNECTED);
            }
        }

        @Override
        public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo route, int reason) {
            if (route.matchesSelector(selector)) {
                castState.setValue(CastState.DISCONNECTED);
            }
        }
    };

    public CastingViewModel(EventBus scope, CenterControlsController player, PlayerState playerState,
                            List<BaseViewModel> controls, ControlsModule uiHost, MediaRouter mediaRouter,
                            SessionManager sessionManager, EventBus playbackEvents,
                            com.longtailvideo.jwplayer.f.b_2 statsLogger) {
        super(scope);
        this.player = player;
        this.playerState = playerState;
        this.controls = controls;
        this.uiHost = uiHost;
        this.mediaRouter = mediaRouter;
        this.sessionManager = sessionManager;
        this.playbackEvents = playbackEvents;
        this.statsLogger = statsLogger;
    }

    @Override
    public void setup(PlayerConfig config) {
        super.setup(config);
        if (mediaRouter != null) {
            // The discovery flag asks the router to scan while the callback is registered. Routes
            // it already knows are listed at once instead of waiting for a callback.
            mediaRouter.addCallback(selector, routerCallback, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
            refreshDevices();
        }
    }

    @Override
    public void teardown() {
        if (mediaRouter != null) {
            mediaRouter.removeCallback(routerCallback);
        }
    }

    /** The router's cast devices: its routes that play remotely, the device itself left out. */
    public void refreshDevices() {
        List<MediaRouter.RouteInfo> found = new ArrayList<>();
        for (MediaRouter.RouteInfo route : mediaRouter.getRoutes()) {
            // Given a default phone route, an enabled remote TV and a disabled remote route, only
            // the TV is kept.
            if (!route.isDefault() && route.isEnabled() && route.matchesSelector(selector)) {
                found.add(route);
            }
        }
        devices.setValue(found);
    }

    /** Casts to the device: the menu closes and the session connects through the router. */
    public void selectDevice(MediaRouter.RouteInfo route) {
        // The menu hides before the connection starts.
        setVisible(false);
        castDeviceName.setValue(route.getName());
        castState.setValue(CastState.CONNECTING);
        mediaRouter.selectRoute(route);
    }

    /** Ends the cast session: playback comes back to the device. */
    public void resetState() {
        if (mediaRouter != null) {
            // The state is set to DISCONNECTED directly, even without a router, rather than
            // waiting for onRouteUnselected.
            mediaRouter.unselect(MediaRouter.UNSELECT_REASON_DISCONNECTED);
        }
        castState.setValue(CastState.DISCONNECTED);
    }
}
