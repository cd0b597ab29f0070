/*
 * Carries no fields; its constructor only hands the interaction source to b_2.
 */
package player.events;

import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;

public final class MuteEvent extends b_2 {
    public MuteEvent(InteractionSource interactionSource) {
        super(interactionSource);
    }
}
