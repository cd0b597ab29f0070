package events;

import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;

/**
 * The "volume" event: the new volume, 0 to 100.
 */
public final class ReplaceEvent extends b_2 {
    public final int volume;

    public ReplaceEvent(InteractionSource source, int volume) {
        super(source);
        this.volume = volume;
    }
}
