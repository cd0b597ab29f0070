package nextup;

import com.google.android.gms.internal.ads.u9_2;
import com.google.android.gms.internal.ads.v9_2;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The next-up feed: its listeners hear a related list loaded and the next item changed, and it keeps
 * what the next-up prompt last showed: the next item's index, the seconds left and the items shown.
 */
public class NextUpController {
    public final Set<Listener> listeners = new CopyOnWriteArraySet<>();
    public int shownIndex = -1;
    public int shownCountdown;
    public List<PlaylistItem> shownItems;

    public void onNextUpTriggered(int index, int countdown, boolean autoAdvance, String reason, String ui, List<PlaylistItem> items) {
        shownIndex = index;
        shownCountdown = countdown;
        shownItems = items;
    }

    public interface Listener {
        void onPlaylistReady(v9_2 playlistData);

        void onPlaylistItemChanged(u9_2 itemData);
    }
}
