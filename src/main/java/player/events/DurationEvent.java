/*
 * Holds no value of its own; its constructor just forwards the interaction source to b_2.
 */
package player.events;

import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;

public final class DurationEvent extends b_2 {
    public DurationEvent(InteractionSource interactionSource) {
        super(interactionSource);
    }
}
