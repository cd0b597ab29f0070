package buses;

import android.os.Handler;

/** A bus of the player's ad event group (see PlayerFactory). */
public final class AdEventBus extends EventBus {
    public AdEventBus(Handler handler) {
        super(handler);
    }
}
