/*
 * Carries no payload; the constructor just passes the interaction source to b_2.
 */
package player.events;

import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;

public final class ResizeEvent extends b_2 {
    public ResizeEvent(InteractionSource interactionSource) {
        super(interactionSource);
    }
}
