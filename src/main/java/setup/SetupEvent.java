package setup;

import player.events.PlayerEvent;

/**
 * Listener of the "setup" event. A listener overrides the step it needs: the setup data when the
 * player is set up, or the end of the setup.
 */
public interface SetupEvent extends PlayerEvent {
    default void onSetup(SetupData setupData) {
    }

    default void onSetupComplete(SetupCompleteEvent setupCompleteEvent) {
    }
}
