/*
 * An event with no data of its own. Its nested ReadyListener is an inner, non-static class, so
 * creating one needs an enclosing ReadyEvent instance.
 */
package player.events;

import com.digitalturbine.ignite.authenticator.events.b_2;
import executors.MainThreadExecutor;
import player.interaction.InteractionSource;

public final class ReadyEvent extends b_2 {
    public ReadyEvent(InteractionSource interactionSource) {
        super(interactionSource);
    }

    public final class ReadyListener extends MainThreadExecutor {
    }
}
