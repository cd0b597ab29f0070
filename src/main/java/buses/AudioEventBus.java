package buses;

import android.os.Handler;

/** A bus of the player's audio event group (see PlayerFactory). */
public final class AudioEventBus extends EventBus {
    public AudioEventBus(Handler handler) {
        super(handler);
    }
}
