package state;

import buses.SetupEventBus;

/** The media controllers' shared state over the setup bus. */
public final class ControllerState {
    public final SetupEventBus setupEvents;

    public ControllerState(SetupEventBus setupEvents) {
        this.setupEvents = setupEvents;
    }
}
