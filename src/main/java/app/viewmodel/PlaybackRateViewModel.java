/*
 * Holds the playback-rate submenu state: the available rates as strings, the selected rate and
 * whether picking is allowed. updateRates builds the list from the config, or from PlayerConfig.x
 * when the config gives none. Rate-change events update the selection. Time events turn picking on
 * or off depending on whether the media has an end time. A playlist item event disables picking
 * and rebuilds the rates. subscribe registers on three buses and builds the initial list.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;

import java.util.ArrayList;
import java.util.Arrays;

import controls.ControlsSource;
import app.events.MessageListener;
import app.events.RendererListener;
import app.events.TrackListener;
import app.player3.PlayerState;
import buses.EventBus;
import events.PlaylistCompleteEvent;
import player.events.PlaylistItemEvent2;
import player.events.PositionEvent;
import events.PlaybackEventType;
import events.PlaylistEventType;
import events.SeekEventType;
import player.interaction.SubmenuType;

public final class PlaybackRateViewModel
        extends SubmenuViewModel<String>
        implements RendererListener,
        MessageListener,
        TrackListener {
    public PlayerState playerState;
    public final Object playerApi;
    public final Object player;
    public EventBus playlistBus;
    public EventBus timeBus;
    public EventBus playbackRateBus;
    /**
     * The last endTime seen by onTrack, so that repeated time events with the same value do
     * nothing.
     */
    public double lastEndTime = 0.0;
    /**
     * Cached by updateRates so the event handlers can re-apply it without the config.
     */
    public boolean hasMultipleRates = false;

    /**
     * Refers to the same LiveData as the inherited canSelect.
     */
    public final MutableLiveData<Boolean> canSelectRate = canSelect;

    public PlaybackRateViewModel(@NonNull PlayerState playerState,
            @NonNull Object playerApi,
            @NonNull EventBus bus,
            @NonNull EventBus playlistBus,
            @NonNull EventBus timeBus,
            @NonNull EventBus context,
            @NonNull ControlsSource controlsSource) {
        super(context, SubmenuType.SETTINGS_PLAYBACK_SUBMENU, controlsSource);

        this.playerState = playerState;
        this.playerApi = playerApi;
        // player and playerApi always hold the same object.
        this.player = playerApi;
        playbackRateBus = bus;
        this.playlistBus = playlistBus;
        this.timeBus = timeBus;
    }

    @Override
    public final void release() {
        super.release();
        playerState = null;
        playbackRateBus = null;
        playlistBus = null;
        timeBus = null;
    }

    public final void updateRates(PlayerConfig config) {
        ArrayList<String> newRates = new ArrayList<>();
        double[] playerRates = PlayerConfig.x;
        double[] rates = config.u;
        if (rates == null) {
            rates = playerRates;
        }
        // Arrays.sort reorders the source array in place, whether it is the config's array or
        // PlayerConfig.x. For example, {2.0, 0.5, 1.0} becomes "0.5", "1.0", "2.0".
        Arrays.sort(rates);
        for (double rate : rates) {
            newRates.add(String.valueOf(rate));
        }
        items.setValue(newRates);
        // String.valueOf on the current double rate yields, for example, "1.0", the same form as
        // the list entries.
        selected.setValue(String.valueOf(playerState.playbackRate));
        // Picking needs more than one rate and config.s.k to be true.
        hasMultipleRates = newRates.size() > 1 && config.s.k;
        canSelectRate.setValue(hasMultipleRates);
    }

    @Override
    public final void setRenderer(PlaylistCompleteEvent event) {
        selected.setValue(String.valueOf(event.playbackRate));
        // The enable flag is re-applied from the cached value.
        canSelectRate.setValue(hasMultipleRates);
    }

    @Override
    @NonNull
    public final MutableLiveData getSelectable() {
        return canSelectRate;
    }

    @Override
    public final void onTrack(PositionEvent event) {
        double endTime = event.endTime;
        // Only a change of end time is handled.
        if (endTime == lastEndTime) {
            return;
        }
        lastEndTime = endTime;
        // An end time of -1.0 disables picking. For example, endTime 120.0 enables it when several
        // rates exist.
        boolean hasEndTime = endTime != -1.0;
        canSelectRate.setValue(hasEndTime && hasMultipleRates);
    }

    /* Player Events */
    @Override
    public final void onMessage(PlaylistItemEvent2 event) {
        canSelectRate.setValue(false);
        // Resetting to 0.0 makes the next time event with a non-zero end time be re-evaluated.
        lastEndTime = 0.0;
        updateRates(playerState.config);
    }

    /* PlayerControlsViewModel */
    @Override
    public final void subscribe(PlayerConfig config) {
        super.subscribe(config);
        // Picking stays off until updateRates and the time events enable it.
        canSelectRate.setValue(false);
        playbackRateBus.addListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, this);
        playlistBus.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        timeBus.addListener(SeekEventType.TIME, this);
        updateRates(config);
    }

    @Override
    public final void unsubscribe() {
        super.unsubscribe();
        playbackRateBus.removeListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, this);
        timeBus.removeListener(SeekEventType.TIME, this);
        playlistBus.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    }
}
