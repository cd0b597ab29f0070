/*
 * Has no payload; its constructor only forwards the interaction source to b_2.
 */
package player.events;

import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;

public final class LinkEvent extends b_2 {
    public LinkEvent(InteractionSource interactionSource) {
        super(interactionSource);
    }
}
