/*
 * Has no fields; its constructor only forwards the interaction source to b_2.
 */
package player.events;

import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;

public final class ReplayEvent extends b_2 {
    public ReplayEvent(InteractionSource interactionSource) {
        super(interactionSource);
    }
}
