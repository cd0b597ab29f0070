/*
 * Keeps an ad-related player setting in step with the ad configuration of the current player
 * config. subscribe() runs the base subscription first, then stores config.t as adConfig,
 * publishes whether it is non-null through adsAvailable and visibility, and registers this object
 * on adEvents for ad-break start and end. unsubscribe() removes those same two listeners.
 * release() clears adEvents, so unsubscribe() must come before release(). bindSink() and
 * onDisabled() read the adConfig stored by the last subscribe().
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import buses.EventBus;
import controls.ControlsSource;
import controls.SettingsBus;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import ib.AdConfig;
import player.events.CategoryEvent;
import player.events.DetailEvent;
import app.events.ObserverRemover;
import app.events.SinkBinder;
import app.player3.PlayerState;
import events.AdEventType;

public final class AdsController extends PlayerSettingViewModel implements SinkBinder, ObserverRemover {

    /**
     * Ad event bus; it must be set before subscribe() or unsubscribe() runs, and release() nulls
     * it.
     */
    public EventBus adEvents;
    /**
     * Must be non-null before subscribe(), which writes true or false into it.
     */
    public MutableLiveData<Boolean> adsAvailable;
    /**
     * Null until subscribe() runs, and null when the config carries no ad configuration.
     */
    public AdConfig adConfig;

    @Override
    public final void release() {
        super.release();
        // Cleared after the base release so the controller keeps no reference to the bus
        // afterwards.
        adEvents = null;
    }

    public AdsController(EventBus bus, ControlsSource controls, Object deps,
                         SettingsBus settings, PlayerState player) {
        super(bus, controls, deps, settings, player);
    }

    @Override
    public final void bindSink(CategoryEvent sink) {
        // Visibility follows whether an ad configuration is present.
        setVisible(adConfig != null);
    }

    @Override
    public final void onDisabled() {
        AdConfig adConfig = this.adConfig;
        // The base handling runs only when an ad configuration exists and is enabled; otherwise
        // nothing happens.
        if (adConfig != null && adConfig.enabled) {
            super.onDisabled();
        }
    }

    @Override
    public final void removeObserver(DetailEvent event) {
        // Always hides the setting, whatever the event holds.
        setVisible(Boolean.FALSE);
    }

    @Override
    public final void subscribe(PlayerConfig config) {
        super.subscribe(config);
        // Replaced on every subscribe, so a config without ad settings sets it back to null.
        adConfig = config.t;
        adsAvailable.setValue(adConfig != null);
        setVisible(adConfig != null);
        // The same two event types are removed again in unsubscribe().
        adEvents.addListener(AdEventType.AD_BREAK_START, this);
        adEvents.addListener(AdEventType.AD_BREAK_END, this);
    }

    @Override
    public final void unsubscribe() {
        super.unsubscribe();
        adEvents.removeListener(AdEventType.AD_BREAK_START, this);
        adEvents.removeListener(AdEventType.AD_BREAK_END, this);
    }
}
