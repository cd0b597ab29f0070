package playlistdata;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.List;

/** The playlist's data as a playlist model exposes it: the items, whether the controls show, and the title. */
public final class PlaylistLiveData {
    public final MutableLiveData<List<PlaylistItem>> playlist = new MutableLiveData<>();
    public final MutableLiveData<Boolean> controlsVisible = new MutableLiveData<>();
    public final MutableLiveData<String> title = new MutableLiveData<>();
}
