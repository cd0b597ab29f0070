package playlistcontrols;

import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.List;

/** A playlist model as its views use it: the items, whether the controls show, the title, and replaying. */
public interface PlaylistControls {
    LiveData<List<PlaylistItem>> getPlaylist();

    LiveData<Boolean> getControlsVisible();

    LiveData<String> getTitle();

    void replay();
}
