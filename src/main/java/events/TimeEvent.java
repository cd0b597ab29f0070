package events;

import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;

/**
 * The "fullscreen" event: whether the player went to full screen.
 */
public final class TimeEvent extends b_2 {
    public final boolean fullscreen;

    public TimeEvent(InteractionSource source, boolean fullscreen) {
        super(source);
        this.fullscreen = fullscreen;
    }
}
