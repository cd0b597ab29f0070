/*
 * Pairs a PlaylistItem with an int index, both final and set once by the constructor; the index is
 * stored as given, with no check against any playlist length.
 */
package player.events;

import androidx.annotation.NonNull;

import com.digitalturbine.ignite.authenticator.events.b_2;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import player.interaction.InteractionSource;

public final class PlaylistItemEvent2 extends b_2 {
    public final int index;
    public final PlaylistItem item;

    public PlaylistItemEvent2(
            @NonNull InteractionSource interactionSource,
            int index,
            @NonNull PlaylistItem item
    ) {
        super(interactionSource);
        this.index = index;
        this.item = item;
    }
}
