package events;

import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;

/**
 * An event telling whether the player is muted.
 */
public final class PlayEvent extends b_2 {
    public final boolean muted;

    public PlayEvent(InteractionSource source, boolean muted) {
        super(source);
        this.muted = muted;
    }
}
