package events;

import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;

/**
 * The "viewable" event: whether the player is in view.
 */
public final class SubscriptionEvent extends b_2 {
    public final boolean viewable;

    public SubscriptionEvent(InteractionSource source, boolean viewable) {
        super(source);
        this.viewable = viewable;
    }
}
