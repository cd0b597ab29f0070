package player.events;

import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;

/** The auto-advance event: whether the player goes on to the next item by itself. */
public final class AutoAdvanceEvent extends b_2 {
    public final boolean enabled;

    public AutoAdvanceEvent(InteractionSource source, boolean enabled) {
        super(source);
        this.enabled = enabled;
    }
}
