/*
 * Keeps three LiveData flags for the ad state (visible, playing, loading) and updates them from
 * listener callbacks. The constructor registers this object on the playlist bus for playlist
 * items, on the ad bus for ad-break start, ad-break end and before-play, and on the playback bus
 * for play. release removes each of those five registrations, so an event type added to one list
 * must also be added to the other. The base view starts hidden through setVisible(false), even
 * though isAdVisible starts true.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import buses.EventBus;
import player.events.CategoryEvent;
import player.events.DetailEvent;
import events.PlaylistItemEvent;
import player.events.PlaylistItemEvent2;
import events.AdEventType;
import events.PlaybackEventType;
import events.PlaylistEventType;
import app.events.LifecycleListener;
import app.events.MessageListener;
import app.events.ObserverRemover;
import app.events.SinkBinder;
import app.events.SourceAttachListener;

public final class AdStateViewModel extends BaseViewModel implements SinkBinder, ObserverRemover, LifecycleListener, SourceAttachListener, MessageListener {
    public final Object adBreakEventsRef;
    public final EventBus playlistRef;
    /**
     * Not final because release clears it after its listeners are removed.
     */
    public EventBus adEventsRef;
    public final EventBus playEventsRef;
    public final MutableLiveData<Boolean> isAdVisible;
    public final MutableLiveData<Boolean> isAdPlaying;
    public final MutableLiveData<Boolean> isAdLoading;

    public AdStateViewModel(EventBus owner, Object adBreakEvents, EventBus playlistRef, EventBus adEvents, EventBus playEvents) {
        super(owner);
        this.adBreakEventsRef = adBreakEvents;
        this.playlistRef = playlistRef;
        this.adEventsRef = adEvents;
        this.playEventsRef = playEvents;

        this.isAdVisible = new MutableLiveData<>();
        this.isAdVisible.setValue(true);
        // This is base-class visibility, separate from the isAdVisible flag set just above.
        this.setVisible(false);

        this.isAdPlaying = new MutableLiveData<>(false);

        this.isAdLoading = new MutableLiveData<>();
        this.isAdLoading.setValue(false);

        playlistRef.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        adEventsRef.addListener(AdEventType.AD_BREAK_START, this);
        adEventsRef.addListener(AdEventType.AD_BREAK_END, this);
        adEventsRef.addListener(AdEventType.BEFORE_PLAY, this);

        // The parameter and playEventsRef are the same bus, so release removes this registration
        // through the field.
        playEvents.addListener(PlaybackEventType.PLAY, this);
    }

    @Override
    public void release() {
        // The base class is released first; the bus removals below still need the references.
        super.release();
        playlistRef.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        adEventsRef.removeListener(AdEventType.AD_BREAK_START, this);
        adEventsRef.removeListener(AdEventType.AD_BREAK_END, this);
        adEventsRef.removeListener(AdEventType.BEFORE_PLAY, this);
        playEventsRef.removeListener(PlaybackEventType.PLAY, this);

        adEventsRef = null;
    }

    @Override
    public void bindSink(CategoryEvent categoryEvent) {
        isAdVisible.setValue(true);
        isAdLoading.setValue(false);
        isAdPlaying.setValue(true);
    }

    @Override
    public void removeObserver(DetailEvent detailEvent) {
        // This is the opposite of bindSink: hidden, loading and not playing.
        isAdVisible.setValue(false);
        isAdLoading.setValue(true);
        isAdPlaying.setValue(false);
    }

    @Override
    public void onLifecycle() {
        // Only playing is cleared; visible and loading keep their last values.
        isAdPlaying.setValue(false);
    }

    @Override
    public void attachSource(PlaylistItemEvent playlistItemEvent) {
        isAdPlaying.setValue(true);
    }
    @Override
    public void onMessage(PlaylistItemEvent2 playlistItemEvent) {
        isAdLoading.setValue(false);
        isAdPlaying.setValue(true);
    }
}
