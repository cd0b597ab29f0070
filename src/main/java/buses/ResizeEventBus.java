package buses;

import android.os.Handler;

/** A bus of the player's resize event group (see PlayerFactory). */
public final class ResizeEventBus extends EventBus {
    public ResizeEventBus(Handler handler) {
        super(handler);
    }
}
