package buses;

import android.os.Handler;

/** A bus of the player's view event group (see PlayerFactory). */
public final class ViewEventBus extends EventBus {
    public ViewEventBus(Handler handler) {
        super(handler);
    }
}
