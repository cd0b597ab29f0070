/*
 * Has no state of its own; the constructor only forwards the interaction source to b_2.
 */
package player.events;

import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;

public final class PauseEvent2 extends b_2 {
    public PauseEvent2(InteractionSource interactionSource) {
        super(interactionSource);
    }
}
