package events;

import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;

/**
 * The "play" event: playback of the current item starts or resumes.
 */
public final class PlaylistItemEvent extends b_2 {
    public PlaylistItemEvent(InteractionSource source) {
        super(source);
    }
}
