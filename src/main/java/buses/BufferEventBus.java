package buses;

import android.os.Handler;

/** A bus of the player's buffer event group (see PlayerFactory). */
public final class BufferEventBus extends EventBus {
    public BufferEventBus(Handler handler) {
        super(handler);
    }
}
