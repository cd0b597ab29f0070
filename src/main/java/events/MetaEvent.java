package events;

import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;

/**
 * The "mute" event: whether the player is muted now.
 */
public final class MetaEvent extends b_2 {
    public final boolean mute;

    public MetaEvent(InteractionSource source, boolean mute) {
        super(source);
        this.mute = mute;
    }
}
