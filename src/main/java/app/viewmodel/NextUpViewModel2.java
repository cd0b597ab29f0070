/*
 * Decides when to show the prompt for the upcoming playlist entry and what it displays. Time
 * updates reach onTrack, which stores position and duration and runs updateNextUp. updateNextUp
 * compares the position with a trigger offset read from the config, toggles the controls and tells
 * NextUpController when the prompt comes due in playlist mode. Playlist-item events move
 * currentIndex to the next entry and publish its image and title, while ad breaks, errors, seeks
 * and suppression hide the prompt. setup registers the bus listeners and reads the offsets, so it
 * has to run before any event arrives; teardown unregisters them before clear drops the
 * references.
 */
package app.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.ads.u9_2;
import com.google.android.gms.internal.ads.v9_2;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.List;
import java.util.Objects;

import app.controls.MenuListener;
import app.events.ChildAttachListener;
import app.events.MessageListener;
import app.events.ObserverRemover;
import app.events.QueueListener;
import app.events.SinkBinder;
import app.events.SyncListener;
import app.events.TrackListener;
import cache.ResourceCache;
import buses.EventBus;
import events.AdEventType;
import events.AutoAdvanceEventType;
import events.PlaybackEventType;
import events.PlaylistEventType;
import events.SeekEventType;
import listeners.AutoAdvanceListener;
import controls.ControlsItem;
import nextup.NextUpController;
import player.events.CategoryEvent;
import player.events.DetailEvent;
import player.events.AutoAdvanceEvent;
import player.events.NamedIndexEvent;
import events.PlaylistEvent;
import player.events.PlaylistItemEvent2;
import player.events.PauseEvent;
import player.events.PositionEvent;
import playercore.PlayerHandle;

public final class NextUpViewModel2 extends BaseViewModel implements SinkBinder, ObserverRemover, SyncListener, MessageListener, ChildAttachListener, QueueListener, TrackListener, AutoAdvanceListener, NextUpController.Listener, MenuListener, ControlsItem {
    public boolean inAdBreak;
    public ResourceCache cache;

    /**
     * Index of the upcoming entry. onMessage sets it one past the item now playing, and
     * onPlaylistReady resets it to 0.
     */
    public int currentIndex;
    public double duration;
    public EventBus adBus;

    public MutableLiveData<String> imageData;
    public @Nullable PlaylistItem nextItem;
    /**
     * Trigger given as a percentage of the duration. 0, which setup uses when the config leaves it
     * unset, means nextUpOffset is used as configured.
     */
    public int offsetDuration;
    public boolean playingPlaylist;
    public double position;
    public List<PlaylistItem> playlist;

    public MutableLiveData<Integer> remainingLive;
    public int remainingSeconds;
    public NextUpController nextUpController;
    public boolean suppressed;
    public EventBus errorBus;
    public EventBus playlistBus;
    public EventBus timeBus;
    public PlayerHandle timeSource;
    public MutableLiveData<String> titleData;
    public EventBus itemBus;
    public List<PlaylistItem> playlistItems;
    /**
     * setup defaults this to -10, ten seconds before the end. A nonzero offsetDuration overwrites
     * it on every update.
     */
    public int nextUpOffset;
    public boolean autoAdvance;
    public boolean dismissed;

    public NextUpViewModel2(EventBus eventHub) {
        super(eventHub);
    }

    @Override
    public final void clear() {
        super.clear();
        this.playlistBus = null;
        this.timeBus = null;
        this.itemBus = null;
        this.cache = null;
        this.nextUpController = null;
        this.timeSource = null;
        this.errorBus = null;
        this.adBus = null;
    }

    /**
     * Returns a one-element view of the entry at currentIndex, taken from the playlist-mode list
     * or from the item list depending on the active mode. currentIndex must be below that list's
     * size, or subList throws.
     */
    public final List<PlaylistItem> currentItemList() {
        if (this.playingPlaylist) {
            return this.playlist.subList(this.currentIndex, this.currentIndex + 1);
        }
        return this.playlistItems.subList(this.currentIndex, this.currentIndex + 1);
    }

    /**
     * Nothing happens without a next item or after dismissal. Example with the default offset -10
     * and a duration of 120: the prompt is due from position 110, and at 115.4 remainingSeconds is
     * (int) 4.6 = 4.
     */
    public final void updateNextUp(double currentPosition) {
        if (this.nextItem != null && !this.dismissed) {
            boolean showDurationSeconds;
            // A negative duration keeps the prompt hidden.
            if (!(this.duration < 0.0)) {
                // A percentage turns into an offset; a positive offset counts from the start, otherwise from the end.
                int percent = this.offsetDuration;
                if (percent != 0) {
                    // Integer math: a duration of 120 and 25 percent give 3000 / 100 = 30, so the
                    // prompt is due from second 30.
                    this.nextUpOffset = (((int) this.duration) * percent) / 100;
                }

                if (this.nextUpOffset > 0) {
                    showDurationSeconds = currentPosition >= this.nextUpOffset;
                } else {
                    showDurationSeconds = currentPosition >= this.duration + this.nextUpOffset;
                }
            } else {
                showDurationSeconds = false;
            }

            this.remainingSeconds = (int) (this.duration - currentPosition);
            // Visibility is only touched when the computed state differs from the current one, so
            // repeated time updates don't repeat the controller call. While suppressed, nothing
            // changes.
            if (!this.suppressed && showDurationSeconds != uiVisible.getValue().booleanValue()) {
                // Even when the prompt is due, it stays hidden with zero seconds left or during an
                // ad break.
                setControlsVisible(showDurationSeconds && remainingSeconds != 0 && !this.inAdBreak);
                // The controller is told only when the prompt comes due in playlist mode. It
                // receives the current entry as a one-item list and the tags time and nextup.
                if (showDurationSeconds && this.playingPlaylist) {
                    NextUpController controller = this.nextUpController;
                    int index = this.currentIndex;
                    List<PlaylistItem> list = currentItemList();
                    boolean autoAdvance = this.autoAdvance;
                    controller.onNextUpTriggered(index, remainingSeconds, autoAdvance, "time", "nextup", list);
                }
            }
        }
    }

    @Override
    public final void bindSink(CategoryEvent adBreakEndEvent) {
        // After an ad break the last known position is checked again, so a prompt that came due
        // during the ad can appear.
        this.inAdBreak = false;
        updateNextUp(this.position);
    }

    @Override
    public final void onSync(NamedIndexEvent errorEvent) {
        // A playback error hides the prompt if it is showing.
        if (uiVisible.getValue()) {
            setControlsVisible(false);
        }
    }

    @Override
    public final void onAutoAdvance(AutoAdvanceEvent autoAdvanceEvent) {
        this.autoAdvance = autoAdvanceEvent.enabled;
    }

    /** Suppressed while another group (the playlist overlay) shows: as a pause, the prompt hides. */
    @Override
    public final void setSuppressed(boolean suppressed) {
        onPauseChanged(suppressed);
    }

    @Override
    public final void onPauseChanged(boolean isPause) {
        this.suppressed = isPause;
        // Suppression hides the prompt at once. Lifting it checks again at the last position,
        // which can bring the prompt back.
        if (isPause) {
            setControlsVisible(false);
        } else {
            updateNextUp(this.position);
        }
    }

    @Override
    public final void attachChild(PlaylistEvent playlistEvent) {
        // A plain playlist leaves playlist mode, so later lookups use playlistItems.
        this.playingPlaylist = false;
        this.playlistItems = playlistEvent.playlist;
    }

    @Override
    public final void removeObserver(DetailEvent adBreakStartEvent) {
        this.inAdBreak = true;
        setControlsVisible(false);
    }

    @Override
    public final void onTrack(PositionEvent timeUpdateEvent) {
        // endTime is taken as the duration and startTime as the current position.
        this.duration = timeUpdateEvent.endTime;
        double timePosition = timeUpdateEvent.startTime;
        this.position = timePosition;
        updateNextUp(timePosition);
        int remaining = (int) (this.duration - this.position);
        this.remainingLive.setValue(Integer.valueOf(remaining));
        // The cast truncates, so 119.7 of 120 seconds gives 0 and hides the prompt just before the
        // exact end.
        if (remaining == 0) {
            setControlsVisible(false);
        }
    }

    @Override
    public final void onPlaylistReady(v9_2 playlistData) {
        this.playingPlaylist = true;
        List<PlaylistItem> list = (List<PlaylistItem>) playlistData.b;
        this.playlist = list;
        // An empty list switches the mode but keeps the previous currentIndex and nextItem.
        if (list.size() > 0) {
            this.currentIndex = 0;
            this.nextItem = this.playlist.get(0);
        }
    }

    @Override
    public final void enqueue(PauseEvent seekEvent) {
        // A seek hides the prompt; the next time update decides again.
        setControlsVisible(false);
    }

    @Override
    public final void onMessage(PlaylistItemEvent2 playlistItemEvent2) {
        Objects.requireNonNull(this.nextUpController);
        // Time updates are subscribed only here, not in setup. Removing first keeps repeated item
        // events from stacking registrations.
        this.timeBus.removeListener(SeekEventType.TIME, this);
        this.timeBus.addListener(SeekEventType.TIME, this);

        setControlsVisible(false);
        // Example: item 2 of a three-entry list gives currentIndex 3, which equals the size, so
        // nextItem is null. The playlist-mode list is then tried at index 3 if it is long enough.
        this.currentIndex = playlistItemEvent2.index + 1;
        this.nextItem = this.currentIndex == this.playlistItems.size() ? null : this.playlistItems.get(this.currentIndex);
        if (this.nextItem == null && this.playlist.size() > 0) {
            this.nextItem = this.currentIndex >= this.playlist.size() ? null : this.playlist.get(this.currentIndex);
        }
        PlaylistItem nextup = this.nextItem;
        // With no next item, image and title are published as null.
        this.imageData.setValue(nextup == null ? null : nextup.image);
        this.titleData.setValue(nextup == null ? null : nextup.title);
    }

    @Override
    public final void onPlaylistItemChanged(u9_2 itemData) {
        // Republishes image and title from the item carried by the event, or null when there is no
        // item.
        PlaylistItem item = (PlaylistItem) itemData.b;
        this.imageData.setValue(item == null ? null : item.image);
        this.titleData.setValue(item == null ? null : item.title);
    }

    @Override
    public final void setup(PlayerConfig playerConfig) {
        super.setup(playerConfig);
        this.playingPlaylist = false;
        NextUpController controller = this.nextUpController;
        controller.getClass();
        controller.listeners.add(this);

        // Unset config values fall back to ten seconds before the end and to no percentage.
        Integer num = playerConfig.d;
        this.nextUpOffset = num != null ? num : -10;
        Integer num2 = playerConfig.f;
        this.offsetDuration = num2 != null ? num2 : 0;

        // The TIME event is left out here; onMessage adds it once an item is playing.
        this.playlistBus.addListener(PlaylistEventType.PLAYLIST, this);
        this.playlistBus.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.errorBus.addListener(PlaybackEventType.ERROR, this);
        this.timeBus.addListener(SeekEventType.SEEK, this);
        this.itemBus.addListener(AutoAdvanceEventType.CHANGED, this);
        this.adBus.addListener(AdEventType.AD_BREAK_START, this);
        this.adBus.addListener(AdEventType.AD_BREAK_END, this);
    }

    @Override
    public final void teardown() {
        super.teardown();
        // Must run before clear, which nulls every reference used here.
        this.nextUpController.listeners.remove(this);
        this.playlistBus.removeListener(PlaylistEventType.PLAYLIST, this);
        this.playlistBus.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.timeBus.removeListener(SeekEventType.SEEK, this);
        this.timeBus.removeListener(SeekEventType.TIME, this);
        this.itemBus.removeListener(AutoAdvanceEventType.CHANGED, this);
        this.errorBus.removeListener(PlaybackEventType.ERROR, this);
        this.adBus.removeListener(AdEventType.AD_BREAK_START, this);
        this.adBus.removeListener(AdEventType.AD_BREAK_END, this);
    }
}
