package events;

import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;

/**
 * The "controls" event: whether the player shows its controls.
 */
public final class CompleteEvent extends b_2 {
    public final boolean controls;

    public CompleteEvent(InteractionSource source, boolean controls) {
        super(source);
        this.controls = controls;
    }
}
