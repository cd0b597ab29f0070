/*
 * Backs the settings menu that groups the quality, audio-track, captions and playback-rate
 * submenus. setup subscribes to playlist-item and fullscreen events, resets the exposed LiveData
 * and posts attachObservers to the main handler. attachObservers hooks the four submenu view
 * models so that their options and availability feed back here. Showing the menu pauses playback
 * and hiding it resumes playback, unless an ad is active, and the MenuListeners hear each open or
 * close. teardown undoes the subscriptions, and clear then drops the bus and state references.
 */
package app.viewmodel;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.controls.ControlsListener;
import app.controls.MenuListener;
import app.controls.MenuListeners;
import app.controls.SubmenuProvider;
import app.events.MessageListener;
import app.events.ProgressListener;
import app.player3.PlayerState;
import buses.EventBus;
import buses.PlaylistEventBus;
import buses.ResizeEventBus;
import events.PlaylistEventType;
import events.ResizeEventType;
import events.TimeEvent;
import player.events.PlaylistItemEvent2;
import player.interaction.PlaybackState;
import player.interaction.SubmenuType;
import playback.CenterControlsController;

public final class PlaybackViewModel extends BaseViewModel implements ProgressListener, MessageListener {
    /**
     * Last open state sent to the menu listeners; notifications go out only when this changes.
     */
    public boolean lastMenuOpen = false;
    public final AudioTrackViewModel audioTrackViewModel;
    public final MutableLiveData<String> label;
    public final Handler mainHandler;
    public final MutableLiveData<Boolean> adActive;
    public final MutableLiveData<Boolean> available;
    public final ControlsListener controlsListener;
    public final CaptionsViewModel captionsViewModel;
    public final MutableLiveData<SubmenuType> selectedTrack;
    /**
     * Player state captured at setup and whenever the menu opens, used on close to decide whether
     * to resume.
     */
    public PlaybackState playerState;
    public PlayerState stateProvider;
    public final QualityLevelViewModel qualityViewModel;
    public ResizeEventBus stateBus;
    public final MutableLiveData<QualityLevel> qualityLevel;
    public final PlaybackRateViewModel playbackRateViewModel;
    public ViewUpdateObserver itemObserver;
    public final List<MenuListener> listeners;
    public ViewStateObserver2 captionsObserver;
    public ViewCaptionObserver audioTrackObserver;
    public ViewFlagObserver castStateObserver;
    public ViewStateObserver3 fullscreenObserver;
    public ViewVisibilityObserver2 qualityObserver;
    public ViewBindObserver qualityLevelObserver;
    public ViewDataObserver renderObserver;
    public PlaylistEventBus playlistBus;
    public final CenterControlsController controls;
    /**
     * Availability per submenu type, rebuilt by refreshAvailability.
     */
    public final MutableLiveData<HashMap<SubmenuType, Boolean>> stateMap;
    public final MutableLiveData<Boolean> controlsVisible;

    public PlaybackViewModel(@NonNull EventBus eventHub, @NonNull PlaylistEventBus playlistBus, @NonNull ResizeEventBus stateBus, @NonNull QualityLevelViewModel qualityLevelViewModel, @NonNull CaptionsViewModel captionsViewModel, @NonNull AudioTrackViewModel audioTrackViewModel, @NonNull PlaybackRateViewModel playbackRateViewModel, @NonNull Handler handler, @NonNull CenterControlsController controls, @NonNull PlayerState stateProvider, @NonNull ArrayList<MenuListener> listeners, @NonNull ControlsListener controlsListener) {
        super(eventHub);
        this.playlistBus = playlistBus;
        this.stateBus = stateBus;
        this.controls = controls;
        this.stateProvider = stateProvider;
        this.listeners = listeners;
        this.controlsListener = controlsListener;
        this.mainHandler = handler;
        this.qualityViewModel = qualityLevelViewModel;
        this.captionsViewModel = captionsViewModel;
        this.audioTrackViewModel = audioTrackViewModel;
        this.playbackRateViewModel = playbackRateViewModel;
        // These start without values; setup fills them.
        this.stateMap = new MutableLiveData<>();
        this.controlsVisible = new MutableLiveData<>();
        this.adActive = new MutableLiveData<>();
        this.available = new MutableLiveData<>();
        this.qualityLevel = new MutableLiveData<>();
        this.label = new MutableLiveData<>();
        this.selectedTrack = new MutableLiveData<>();
    }

    @Override
    public final void clear() {
        // clear must follow teardown, which still uses both buses.
        super.clear();
        this.playlistBus = null;
        this.stateBus = null;
        this.stateProvider = null;
    }

    @Override
    public final void setVisible(Boolean visible) {
        // A null current value counts as hidden, and nothing happens when the requested value
        // matches it.
        Boolean eLastVisible = uiVisible.getValue();
        boolean visibleChanged;
        if (eLastVisible != null) {
            visibleChanged = eLastVisible;
        } else {
            visibleChanged = false;
        }
        if (visibleChanged != visible) {
            super.setVisible(visible);
            MutableLiveData<Boolean> adActiveData = this.adActive;
            Boolean eAdActive = adActiveData.getValue();
            boolean adActiveVal = false;
            if (eAdActive != null) {
                adActiveVal = eAdActive;
            }
            // For the listeners, the menu counts as open only when it is visible and no ad is
            // active.
            boolean menuOpen = (visible && !adActiveVal);
            if (menuOpen != this.lastMenuOpen) {
                MenuListeners.notifyListeners(this.listeners, menuOpen);
            }
            // adActive is read again after the listeners run, and that second value governs the
            // pause and resume below.
            Boolean eAdActive2 = adActiveData.getValue();
            if (eAdActive2 != null) {
                adActiveVal = eAdActive2;
            }
            if (visible) {
                // Example: opened while PLAYING with no ad, playback pauses and PLAYING is
                // remembered, so closing resumes playback. Opened while paused, closing leaves
                // playback paused.
                this.playerState = ((PlayerState) this.stateProvider).state;
            }
            if (visible && ((PlayerState) this.stateProvider).state == PlaybackState.PLAYING && !adActiveVal) {
                this.controls.pause();
            }
            if (!visible && this.playerState == PlaybackState.PLAYING && !adActiveVal) {
                this.controls.play();
            }
            // The controls listener hears every real change, whether or not an ad is active.
            this.controlsListener.onVisibilityChanged(visible);
            this.lastMenuOpen = menuOpen;
        }
    }

    /**
     * Rebuilds the submenu map in the fixed order quality, audio, captions, rate. Providers whose
     * availability is still null are skipped.
     */
    public final void refreshAvailability() {
        HashMap<SubmenuType, Boolean> hashMap = new HashMap<>();
        SubmenuType firstAvailable = null;
        for (SubmenuProvider provider : Arrays.<SubmenuProvider>asList(this.qualityViewModel, this.audioTrackViewModel, this.captionsViewModel, this.playbackRateViewModel)) {
            Boolean isAvailable = (Boolean) provider.getAvailability().getValue();
            if (isAvailable != null) {
                hashMap.put(provider.getType(), isAvailable);
                // Only whether some provider is available matters; the first one found is not used
                // beyond that.
                if (isAvailable && firstAvailable == null) {
                    firstAvailable = provider.getType();
                }
            }
        }
        // Example: quality false, audio null and captions true give the map {quality false,
        // captions true} and visible controls. If every value is false or null, the menu closes.
        boolean anyAvailable = firstAvailable != null;
        this.controlsVisible.setValue(Boolean.valueOf(anyAvailable));
        this.stateMap.setValue(hashMap);
        if (!anyAvailable) {
            setControlsVisible(false);
        }
    }

    @Override
    public final void onProgress(TimeEvent timeEvent) {
        // The event's fullscreen flag is mirrored into adActive; when the flag is false, the menu
        // closes.
        if (!timeEvent.fullscreen) {
            setControlsVisible(false);
        }
        this.adActive.setValue(timeEvent.fullscreen);
    }

    @Override
    public final void onMessage(PlaylistItemEvent2 playlistItemEvent2) {
        // A new playlist item closes the menu.
        setControlsVisible(false);
    }

    @Override
    public final void setup(PlayerConfig playerConfig) {
        super.setup(playerConfig);
        this.playlistBus.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.stateBus.addListener(ResizeEventType.FULLSCREEN, this);
        // Everything starts unavailable and empty, so the menu shows nothing until the observers
        // report.
        this.controlsVisible.setValue(false);
        this.adActive.setValue(false);
        this.available.setValue(false);
        this.qualityLevel.setValue(null);
        this.label.setValue("");
        // Captured here so that a close before any open still has a state to compare.
        this.playerState = ((PlayerState) this.stateProvider).state;
        // Deferred task for this view model, run on the main handler.
        Runnable task = this::attachObservers;
        this.mainHandler.post(task);
    }

    /**
     * Puts on the observers that teardown takes off: a change of any submenu's availability refreshes the menu; a
     * submenu's pick (its selected value) is kept (the quality level, the rate's label), marks the setting available
     * and closes the menu.
     */
    private void attachObservers() {
        this.itemObserver = new ViewUpdateObserver(this, 0);
        this.qualityLevelObserver = new ViewBindObserver(this, 0);
        this.renderObserver = new ViewDataObserver(this, 0);
        this.qualityObserver = new ViewVisibilityObserver2(this, 0);
        this.captionsObserver = new ViewStateObserver2(this, 0);
        this.audioTrackObserver = new ViewCaptionObserver(this, 0);
        this.castStateObserver = new ViewFlagObserver(this, 0);
        this.fullscreenObserver = new ViewStateObserver3(this, 0);
        this.qualityViewModel.options.observeForever(this.itemObserver);
        this.audioTrackViewModel.trackOptions.observeForever(this.qualityLevelObserver);
        this.playbackRateViewModel.rateOptions.observeForever(this.renderObserver);
        this.captionsViewModel.options.observeForever(this.qualityObserver);
        this.qualityViewModel.available.observeForever(this.captionsObserver);
        this.audioTrackViewModel.available.observeForever(this.audioTrackObserver);
        this.playbackRateViewModel.available.observeForever(this.castStateObserver);
        // With type 0, ViewStateObserver3 marks this model available and closes the menu on every
        // captions-availability change, whatever the value.
        this.captionsViewModel.available.observeForever(this.fullscreenObserver);
    }

    @Override
    public final void teardown() {
        super.teardown();
        this.playlistBus.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.stateBus.removeListener(ResizeEventType.FULLSCREEN, this);
        // These observer fields are set only once the posted attachObservers task has run.
        this.qualityViewModel.options.removeObserver(this.itemObserver);
        this.audioTrackViewModel.trackOptions.removeObserver(this.qualityLevelObserver);
        this.playbackRateViewModel.rateOptions.removeObserver(this.renderObserver);
        this.captionsViewModel.options.removeObserver(this.qualityObserver);
        this.qualityViewModel.available.removeObserver(this.captionsObserver);
        this.audioTrackViewModel.available.removeObserver(this.audioTrackObserver);
        this.playbackRateViewModel.available.removeObserver(this.castStateObserver);
        this.captionsViewModel.available.removeObserver(this.fullscreenObserver);
    }
}
