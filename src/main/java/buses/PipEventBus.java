package buses;

import android.os.Handler;

/** A bus of the player's pip event group (see PlayerFactory). */
public final class PipEventBus extends EventBus {
    public PipEventBus(Handler handler) {
        super(handler);
    }
}
