package events;

import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;

/**
 * The "cast" event: whether the player is casting.
 */
public final class PlayEvent extends b_2 {
    public final boolean active;

    public PlayEvent(InteractionSource source, boolean active) {
        super(source);
        this.active = active;
    }
}
