/*
 * Adds no state of its own; the constructor only passes the interaction source to b_2.
 */
package player.events;

import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;

public final class GestureEvent extends b_2 {
    public GestureEvent(InteractionSource interactionSource) {
        super(interactionSource);
    }
}
