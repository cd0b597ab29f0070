/*
 * Keeps the captions submenu's LiveData in step with the player's buses. subscribe listens for
 * caption-list and caption-change events on progressBus and for playlist-item events on
 * positionBus, and unsubscribe removes exactly those listeners. A list event replaces the items
 * and selects an entry, a change event only moves the selection, and a new playlist item clears
 * everything until its list arrives. The constructor does not set the two buses, so they have to
 * be assigned before subscribe.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.captions.Caption;

import java.util.List;

import playback.CenterControlsController;

import app.events.BufferListener;
import app.events.MessageListener;
import app.events.ResultListener;
import buses.EventBus;
import controls.ControlsSource;
import events.CaptionEventType;
import events.PlaylistEventType;
import events.ResultEvent;
import player.events.CaptionsEvent;
import player.events.PlaylistItemEvent2;
import player.interaction.SubmenuType;

/**
 * Captions submenu: the item's caption tracks (index 0 is "off") and the current one; choosing
 * needs at least one track besides "off".
 */
public class CaptionsViewModel extends SubmenuViewModel<Caption> implements BufferListener, ResultListener, MessageListener {
    /**
     * Sends CAPTIONS_LIST and CAPTIONS_CHANGED events to this model.
     */
    public EventBus progressBus;
    /**
     * Sends PLAYLIST_ITEM events to this model.
     */
    public EventBus positionBus;
    public Object settingsManager;
    /** Takes the track picked in the submenu. */
    public CenterControlsController player;

    public CaptionsViewModel(EventBus scope, SubmenuType type, ControlsSource controlsSource) {
        super(scope, type, controlsSource);
    }

    /**
     * Exposes canSelect as the submenu's selectable flag.
     */
    @Override
    @NonNull
    public final MutableLiveData getSelectable() {
        return canSelect;
    }

    @Override
    public final void onCaptions(CaptionsEvent event) {
        List<Caption> captions = event.captions;
        // The list is stored before select runs, because select reads its index from the stored
        // items.
        items.setValue(captions);
        select(event.selectedIndex);
    }

    @Override
    public final void onResult(ResultEvent event) {
        // The index refers to the last stored list; if no list has been stored yet, the selection
        // becomes null.
        select(event.index);
    }

    private void select(int index) {
        List<Caption> captions = items.getValue();
        // With [off, English], index 1 selects English and canSelect is true; with index 2 or -1
        // the selection is null, and canSelect still depends only on the size.
        boolean known = captions != null && index >= 0 && index < captions.size();
        selected.setValue(known ? captions.get(index) : null);
        canSelect.setValue(captions != null && captions.size() >= 2);
    }

    @Override
    public final void onMessage(PlaylistItemEvent2 event) {
        // A new item's old tracks no longer apply, so the submenu stays empty and disabled until
        // that item's list event.
        items.setValue(null);
        selected.setValue(null);
        canSelect.setValue(false);
    }

    @Override
    public void subscribe(PlayerConfig config) {
        super.subscribe(config);
        // Choosing stays off from subscription until a list with at least two entries arrives.
        canSelect.setValue(false);
        progressBus.addListener(CaptionEventType.CAPTIONS_LIST, this);
        progressBus.addListener(CaptionEventType.CAPTIONS_CHANGED, this);
        positionBus.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
    }

    @Override
    public void unsubscribe() {
        // super.unsubscribe runs teardown before the listeners are removed.
        super.unsubscribe();
        progressBus.removeListener(CaptionEventType.CAPTIONS_LIST, this);
        progressBus.removeListener(CaptionEventType.CAPTIONS_CHANGED, this);
        positionBus.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    }
}
