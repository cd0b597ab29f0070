package buses;

import android.os.Handler;

/** A bus of the player's caption event group (see PlayerFactory). */
public final class CaptionEventBus extends EventBus {
    public CaptionEventBus(Handler handler) {
        super(handler);
    }
}
