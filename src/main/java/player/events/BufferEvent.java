/*
 * Has no fields of its own; the constructor only forwards its interaction source to b_2.
 */
package player.events;

import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;

public final class BufferEvent extends b_2 {
    public BufferEvent(InteractionSource interactionSource) {
        super(interactionSource);
    }
}
