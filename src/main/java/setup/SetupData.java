package setup;

import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;

/**
 * What the "setup" event hands its listeners: the player that was set up.
 */
public class SetupData extends b_2 {
    public SetupData(InteractionSource source) {
        super(source);
    }
}
