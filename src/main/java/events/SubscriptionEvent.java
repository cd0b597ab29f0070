package events;

import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;

/**
 * An event telling whether a part of the player is active.
 */
public final class SubscriptionEvent extends b_2 {
    public final boolean active;

    public SubscriptionEvent(InteractionSource source, boolean active) {
        super(source);
        this.active = active;
    }
}
