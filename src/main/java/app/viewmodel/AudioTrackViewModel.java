package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.audio.AudioTrack;

import java.util.List;

import controls.ControlsSource;
import eventbus.AudioTrackBus;
import eventbus.PlaylistBus;
import eventbus.ViewContext;
import events.AudioTrackChangedEvent;
import player.events.AudioTracksEvent;
import events.PlaylistItemEvent;
import events.AudioEventType;
import events.PlaylistEventType;
import listeners.AudioTrackChangedListener;
import listeners.AudioTracksListener;
import listeners.PlaylistItemListener;
import playerapi.AudioTrackState;
import player.interaction.SubmenuType;

/**
 * Audio-track submenu; selection is enabled only with more than one track.
 */
public final class AudioTrackViewModel
        extends SubmenuViewModel<AudioTrack>
        implements AudioTracksListener,
        AudioTrackChangedListener,
        PlaylistItemListener {

    public PlaylistBus playlistBus;
    public AudioTrackBus audioTrackBus;
    public AudioTrackState audioTrackState;

    public MutableLiveData<Boolean> canSelectTrack;

    public AudioTrackViewModel(ViewContext viewContext, SubmenuType submenuType, ControlsSource controlsSource) {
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
    public final void onAudioTrackChanged(AudioTrackChangedEvent event) {
        // event.index: audio track index
        int index = event.index;
        // An index outside the current list, or a missing list, clears the selection and disables
        // choosing.
        List<AudioTrack> current = items.getValue();
        boolean validIndex = current != null && index < current.size() && index >= 0;
        AudioTrack track = validIndex ? current.get(index) : null;

        canSelectTrack.m(track != null && items.getValue() != null && items.getValue().size() > 1);
        selected.m(track);
    }

    /* AudioTracksListener */
    @Override
    public final void onAudioTracks(AudioTracksEvent event) {
        items.m(event.tracks);
        List<AudioTrack> tracks = event.tracks;
        // An empty track list leaves nothing selected.
        boolean validIndexes = !tracks.isEmpty();
        if (validIndexes) {
            selected.m(tracks.get(event.selectedIndex));
        } else {
            selected.m(null);
        }
        canSelectTrack.m(items.getValue() != null && items.getValue().size() > 1);
    }

    /* PlaylistItemListener */
    @Override
    public final void onPlaylistItem(PlaylistItemEvent event) {
        // A new playlist item clears the tracks until its own AUDIO_TRACKS event arrives.
        items.m(null);
        selected.m(null);
        canSelectTrack.m(false);
    }

    /* PlayerControlsViewModel */
    @Override
    public final void subscribe(PlayerConfig config) {
        super.subscribe(config);
        audioTrackBus.addListener(AudioEventType.AUDIO_TRACKS, this);
        audioTrackBus.addListener(AudioEventType.AUDIO_TRACK_CHANGED, this);
        playlistBus.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        canSelectTrack.m(false);
    }

    @Override
    public final void unsubscribe() {
        super.unsubscribe();
        audioTrackBus.removeListener(AudioEventType.AUDIO_TRACK_CHANGED, this);
        audioTrackBus.removeListener(AudioEventType.AUDIO_TRACKS, this);
        playlistBus.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    }
}
