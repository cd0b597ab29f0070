/*
 * Holds the audio-track submenu state: the track list, the selected track and whether the user may
 * pick a track. A track list event replaces the list and picks the selected entry. A track change
 * event carries the new index in its code field. A playlist item event clears all three values.
 * subscribe attaches the view model to audioTrackBus and playlistBus, and unsubscribe detaches it,
 * so both buses must be assigned before subscribe and must not yet be nulled by release.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.audio.AudioTrack;

import java.util.List;

import controls.ControlsSource;
import buses.EventBus;
import player.events.ErrorCodeEvent;
import player.events.AudioTracksEvent;
import player.events.PlaylistItemEvent2;
import events.AudioEventType;
import events.PlaylistEventType;
import app.events.FormatListener;
import app.events.MessageListener;
import app.events.ObserverRegistrar;
import player.interaction.SubmenuType;

public final class AudioTrackViewModel
        extends SubmenuViewModel<AudioTrack>
        implements FormatListener,
        ObserverRegistrar,
        MessageListener {

    public EventBus playlistBus;
    public EventBus audioTrackBus;
    public MutableLiveData<AudioTrack> audioTrackState;
    public Object trackController;

    /**
     * Refers to the same LiveData object as the inherited canSelect, so a value set through either
     * name is seen through both.
     */
    public MutableLiveData<Boolean> canSelectTrack = canSelect;

    public AudioTrackViewModel(EventBus viewContext, SubmenuType submenuType, ControlsSource controlsSource) {
        super(viewContext, submenuType, controlsSource);
    }

    /* ViewModel */
    @Override
    public final void release() {
        super.release();
        playlistBus = null;
        audioTrackBus = null;
        audioTrackState = null;
    }

    @Override
    @NonNull
    public final MutableLiveData getSelectable() {
        return canSelectTrack;
    }

    /* AudioTrackChangedListener */
    @Override
    public final void addObserver(ErrorCodeEvent event) {
        // event.index: audio track index
        int index = event.code;
        // A missing list or an index outside 0..size-1 gives a null track. For example, code 3
        // with two tracks clears the selection and disables picking.
        List<AudioTrack> current = items.getValue();
        boolean validIndex = current != null && index < current.size() && index >= 0;
        AudioTrack track = validIndex ? current.get(index) : null;

        // Picking is offered only when the new track is valid and there are at least two tracks,
        // since a single track leaves nothing to choose.
        canSelectTrack.setValue(track != null && items.getValue() != null && items.getValue().size() > 1);
        selected.setValue(track);
    }

    /* AudioTracksListener */
    @Override
    public final void onFormatChanged(AudioTracksEvent event) {
        items.setValue(event.audioTracks);
        List<AudioTrack> tracks = event.audioTracks;
        // An empty list clears the selection. Otherwise the event's selectedIndex picks the
        // selected track from the new list.
        boolean validIndexes = !tracks.isEmpty();
        if (validIndexes) {
            selected.setValue(tracks.get(event.selectedIndex));
        } else {
            selected.setValue(null);
        }
        canSelectTrack.setValue(items.getValue() != null && items.getValue().size() > 1);
    }

    /* PlaylistItemListener */
    @Override
    public final void onMessage(PlaylistItemEvent2 event) {
        // A new playlist item starts with no tracks until the next track list event arrives.
        items.setValue(null);
        selected.setValue(null);
        canSelectTrack.setValue(false);
    }

    /* PlayerControlsViewModel */
    @Override
    public final void subscribe(PlayerConfig config) {
        super.subscribe(config);
        audioTrackBus.addListener(AudioEventType.AUDIO_TRACKS, this);
        audioTrackBus.addListener(AudioEventType.AUDIO_TRACK_CHANGED, this);
        playlistBus.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        // Picking stays off after subscribing until a track list with more than one entry arrives.
        canSelectTrack.setValue(false);
    }

    @Override
    public final void unsubscribe() {
        // Removes the same three registrations made in subscribe.
        super.unsubscribe();
        audioTrackBus.removeListener(AudioEventType.AUDIO_TRACK_CHANGED, this);
        audioTrackBus.removeListener(AudioEventType.AUDIO_TRACKS, this);
        playlistBus.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    }
}
