/*
 * An immutable event that keeps the list reference it is given without copying it, so later
 * changes to that list show through this event.
 */
package events;

import com.digitalturbine.ignite.authenticator.events.b_2;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.List;

import player.interaction.InteractionSource;

/**
 * The "playlist" event: the items of the loaded playlist.
 */
public final class PlaylistEvent extends b_2 {
    public final List<PlaylistItem> playlist;

    public PlaylistEvent(InteractionSource source, List<PlaylistItem> playlist) {
        super(source);
        this.playlist = playlist;
    }
}
