package buses;

import android.os.Handler;

/** A bus of the player's cast event group (see PlayerFactory). */
public final class CastEventBus extends EventBus {
    public CastEventBus(Handler handler) {
        super(handler);
    }
}
