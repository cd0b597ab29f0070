package buses;

import android.os.Handler;

/** A bus of the player's controls event group (see PlayerFactory). */
public final class ControlsEventBus extends EventBus {
    public ControlsEventBus(Handler handler) {
        super(handler);
    }
}
