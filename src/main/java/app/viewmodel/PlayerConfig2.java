package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.context.ContextHolder;
import bridge.JsBridgeHost;
import buses.EventBus;
import controls.ControlsModule;
import player.PlayerCoordinator;
import playback.PlayerController;

/**
 * The VAST ad controls' model: what the ad's skip button, countdown, title, position and
 * click-through show, as the controls builder fills it in, and the web core's bridge and the
 * player that its clicks command.
 */
public final class PlayerConfig2 extends BaseViewModel {
    public PlayerCoordinator playerHolder;
    public ControlsModule uiHost;
    public MutableLiveData<Boolean> adLoading;
    public MutableLiveData<String> adClickUrl;
    public MutableLiveData<String> adTitle;
    public MutableLiveData<String> adSkipText;
    public MutableLiveData<String> adCountdown;
    public MutableLiveData<Double> adDuration;
    public MutableLiveData<Double> adPosition;
    public MutableLiveData<Boolean> adVisible;
    public MutableLiveData<Boolean> adPlaying;
    public MutableLiveData<Boolean> adPaused;
    public MutableLiveData<Integer> adIndex;
    public MutableLiveData<String> adType;
    public MutableLiveData<String> adSkipOffset;
    public MutableLiveData<String> adLabel;
    public MutableLiveData<Boolean> adEnabled;
    public MutableLiveData<Boolean> adMuted;
    public MutableLiveData<String> adMessage;
    public MutableLiveData<Double> adRemaining;
    public MutableLiveData<Double> adRemainingTotal;
    public ContextHolder adContext;
    public EventBus adBus;
    public EventBus itemBus;
    public EventBus adPlayer;
    public JsBridgeHost adsManager;
    public PlayerController adsController;

    public PlayerConfig2(EventBus scope) {
        super(scope);
    }
}
