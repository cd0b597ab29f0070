package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.context.ContextHolder;
import app.events.ClockBinder;
import app.events.DataListener;
import app.events.GroupListener;
import app.events.ObserverRemover;
import app.events.SinkBinder;
import app.events.StreamListener;
import app.util.TimeFormatter;
import bridge.JsBridgeHost;
import buses.EventBus;
import com.brivotor.core.R;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import controls.ControlsModule;
import events.AdEventType;
import player.PlayerCoordinator;
import playback.PlayerController;
import player.events.AdBreakEvent;
import player.events.CategoryEvent;
import player.events.DetailEvent;
import player.events.LinkEvent;
import player.events.SeekEvent;
import player.events.SourceEvent;

/**
 * The VAST ad controls' model: what the ad's skip button, countdown, title, position and
 * click-through show, as the controls builder fills it in, and the web core's bridge and the
 * player that its clicks command. It shows while an ad break plays, and follows the break's ad
 * events on the ad bus: its position and duration, and whether the ad plays or is paused; from the
 * ad's impression (its skip offset) and time, its countdown (adCountdown: title and time left) and
 * skip button (adVisible: shown for an ad that can be skipped, adEnabled: once past the offset,
 * adSkipText: the seconds until then, or "skip").
 */
public final class PlayerConfig2 extends BaseViewModel
        implements ObserverRemover, SinkBinder, StreamListener, GroupListener, ClockBinder, DataListener {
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
    /** The playing ad's skip offset in seconds; -1 for an ad that can't be skipped. */
    private double skipOffset = -1;

    public PlayerConfig2(EventBus scope) {
        super(scope);
    }

    @Override
    public void subscribe(PlayerConfig config) {
        super.subscribe(config);
        adBus.addListener(AdEventType.AD_BREAK_START, this);
        adBus.addListener(AdEventType.AD_BREAK_END, this);
        adBus.addListener(AdEventType.AD_TIME, this);
        adBus.addListener(AdEventType.AD_PLAY, this);
        adBus.addListener(AdEventType.AD_PAUSE, this);
        adBus.addListener(AdEventType.AD_IMPRESSION, this);
    }

    @Override
    public void teardown() {
        adBus.removeListener(AdEventType.AD_BREAK_START, this);
        adBus.removeListener(AdEventType.AD_BREAK_END, this);
        adBus.removeListener(AdEventType.AD_TIME, this);
        adBus.removeListener(AdEventType.AD_PLAY, this);
        adBus.removeListener(AdEventType.AD_PAUSE, this);
        adBus.removeListener(AdEventType.AD_IMPRESSION, this);
    }

    @Override
    public void removeObserver(DetailEvent adBreakStart) {
        setVisible(true);
    }

    @Override
    public void bindSink(CategoryEvent adBreakEnd) {
        adPlaying.setValue(false);
        adPaused.setValue(false);
        adVisible.setValue(false);
        adCountdown.setValue("");
        setVisible(false);
    }

    @Override
    public void onData(AdBreakEvent adImpression) {
        skipOffset = adImpression.skipOffset;
        adVisible.setValue(skipOffset >= 0);
        showTime(0, adImpression.duration != null ? adImpression.duration : 0);
    }

    @Override
    public void onStream(SeekEvent adTime) {
        adDuration.setValue(adTime.endTime);
        adPosition.setValue(adTime.startTime);
        showTime(adTime.startTime, adTime.endTime);
    }

    /** The ad's title and time left, and its skip button's state, at this position of the ad. */
    private void showTime(double position, double duration) {
        Context context = adContext.context;
        adCountdown.setValue(context.getString(R.string.jwplayer_advertising_countdown, adTitle.getValue(),
                TimeFormatter.format((long) Math.ceil(duration - position))));
        adEnabled.setValue(position >= skipOffset);
        adSkipText.setValue(position >= skipOffset ? context.getString(R.string.jwplayer_skip_ad)
                : context.getString(R.string.jwplayer_skip_in, (int) Math.ceil(skipOffset - position)));
    }

    @Override
    public void onGroup(SourceEvent adPlay) {
        adPlaying.setValue(true);
        adPaused.setValue(false);
    }

    @Override
    public void bindClock(LinkEvent adPause) {
        adPlaying.setValue(false);
        adPaused.setValue(true);
    }
}
