package buses;

import android.os.Handler;

/** A bus of the player's viewability event group (see PlayerFactory). */
public final class ViewabilityEventBus extends EventBus {
    public ViewabilityEventBus(Handler handler) {
        super(handler);
    }
}
