package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;

import java.util.ArrayList;
import java.util.Arrays;

import controls.ControlsSource;
import eventbus.EventBus;
import eventbus.PlaylistBus;
import eventbus.TimeBus;
import eventbus.ViewContext;
import events.PlaybackRateChangedEvent;
import events.PlaylistItemEvent;
import events.TimeEvent;
import events.PlaybackEventType;
import events.PlaylistEventType;
import eventtypes.TimeEventType;
import listeners.PlaybackRateChangedListener;
import listeners.PlaylistItemListener;
import listeners.TimeListener;
import playerapi.PlayerApi;
import playerstate.PlayerStateHolder;
import player.interaction.SubmenuType;

/**
 * Playback-speed submenu; rates are held as strings so selection can be matched by text.
 */
public final class PlaybackRateViewModel
        extends SubmenuViewModel<String>
        implements PlaybackRateChangedListener,
        PlaylistItemListener,
        TimeListener {
    public PlayerStateHolder playerState;
    public final PlayerApi playerApi;
    public PlaylistBus playlistBus;
    public TimeBus timeBus;
    public EventBus playbackRateBus;
    public double lastEndTime = 0.0;
    public boolean hasMultipleRates = false;

    public final MutableLiveData<Boolean> canSelectRate = new MutableLiveData<>();

    public PlaybackRateViewModel(@NonNull PlayerStateHolder playerState,
            @NonNull PlayerApi playerApi,
            @NonNull EventBus bus,
            @NonNull PlaylistBus playlistBus,
            @NonNull TimeBus timeBus,
            @NonNull ViewContext context,
            @NonNull ControlsSource controlsSource) {
        super(context, SubmenuType.SETTINGS_PLAYBACK_SUBMENU, controlsSource);

        this.playerState = playerState;
        this.playerApi = playerApi;
        playbackRateBus = bus;
        this.playlistBus = playlistBus;
        this.timeBus = timeBus;
    }

    /**
     * Nulls the buses, so unsubscribe must run before release or it will throw.
     */
    @Override
    public final void release() {
        super.release();
        playerState = null;
        playbackRateBus = null;
        playlistBus = null;
        timeBus = null;
    }

    /**
     * Rebuilds the rate list; PlayerConfig.x is used when config.u is null.
     */
    public final void updateRates(PlayerConfig config) {
        ArrayList<String> newRates = new ArrayList<>();
        double[] playerRates = PlayerConfig.x;
        double[] rates = config.u;
        if (rates == null) {
            rates = playerRates;
        }
        // Ascending order fixes the menu order, e.g. 2.0, 0.5, 1.0 becomes 0.5, 1.0, 2.0.
        Arrays.sort(rates);
        for (double rate : rates) {
            newRates.add(String.valueOf(rate));
        }
        items.m(newRates);
        // Formatted with String.valueOf like the items, so 1.5 becomes "1.5" on both sides and the
        // strings compare equal.
        selected.m(String.valueOf(playerState.state.playbackRate));
        // Selection needs more than one rate and config.s.k; one rate alone never enables it.
        hasMultipleRates = newRates.size() > 1 && config.s.k;
        canSelectRate.m(hasMultipleRates);
    }

    @Override
    public final void onPlaybackRateChanged(PlaybackRateChangedEvent event) {
        selected.m(String.valueOf(event.playbackRate));
        // A rate change does not alter availability; the cached flag is re-applied.
        canSelectRate.m(hasMultipleRates);
    }

    @Override
    @NonNull
    public final MutableLiveData getSelectable() {
        return canSelectRate;
    }

    @Override
    public final void onTime(TimeEvent event) {
        double endTime = event.endTime;
        // Time events repeat constantly, so work is done only when endTime changes.
        if (endTime == lastEndTime) {
            return;
        }
        lastEndTime = endTime;
        // -1 disables selection even when several rates exist.
        boolean hasEndTime = endTime != -1.0;
        canSelectRate.m(hasEndTime && hasMultipleRates);
    }

    /* Player Events */
    @Override
    public final void onPlaylistItem(PlaylistItemEvent event) {
        // Disabled first so a new item never shows the previous item's availability.
        canSelectRate.m(false);
        updateRates(playerState.state.config);
    }

    /* PlayerControlsViewModel */
    @Override
    public final void subscribe(PlayerConfig config) {
        super.subscribe(config);
        // Starts disabled; updateRates below may enable it once the rates are known.
        canSelectRate.m(false);
        playbackRateBus.addListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, this);
        playlistBus.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        timeBus.addListener(TimeEventType.TIME, this);
        updateRates(config);
    }

    @Override
    public final void unsubscribe() {
        super.unsubscribe();
        playbackRateBus.removeListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, this);
        timeBus.removeListener(TimeEventType.TIME, this);
        playlistBus.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    }
}
