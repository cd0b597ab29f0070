package events;

import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;

/**
 * The "controlbarVisibility" event: whether the control bar is shown.
 */
public final class CaptionsListEvent extends b_2 {
    public final boolean visible;

    public CaptionsListEvent(InteractionSource source, boolean visible) {
        super(source);
        this.visible = visible;
    }
}
