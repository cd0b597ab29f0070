package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.framework.SessionManager;

import java.util.List;

import app.cast.CastState;
import app.player3.PlayerState;
import buses.EventBus;
import controls.ControlsModule;
import playback.CenterControlsController;

/**
 * The casting menu's model: the cast session's state and the name of the device cast to, which the
 * center controls read through the builder. Nothing is cast until a session starts.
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
    public final MutableLiveData<CastState> castState = new MutableLiveData<>(CastState.DISCONNECTED);
    public final MutableLiveData<String> castDeviceName = new MutableLiveData<>("");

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
}
