package setup;

import player.interaction.InteractionSource;

/**
 * The payload of the "setup" event: the setup of the player is complete.
 */
public final class SetupCompleteEvent extends SetupData {
    public SetupCompleteEvent(InteractionSource source) {
        super(source);
    }
}
