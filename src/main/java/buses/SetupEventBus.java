package buses;

import android.os.Handler;

/** A bus of the player's setup event group (see PlayerFactory). */
public final class SetupEventBus extends EventBus {
    public SetupEventBus(Handler handler) {
        super(handler);
    }
}
