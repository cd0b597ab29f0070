package player.events;

import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;

/**
 * The "seek" event: the position the seek starts from and the offset it goes to, in seconds.
 */
public final class PauseEvent extends b_2 {
    public final double position;
    public final double offset;

    public PauseEvent(InteractionSource source, double position, double offset) {
        super(source);
        this.position = position;
        this.offset = offset;
    }
}
