/*
 * Carries no data; the constructor just hands the interaction source to b_2.
 */
package player.events;

import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;

public final class JumpEvent extends b_2 {
    public JumpEvent(InteractionSource interactionSource) {
        super(interactionSource);
    }
}
