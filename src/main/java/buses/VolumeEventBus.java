package buses;

import android.os.Handler;

/** A bus of the player's volume event group (see PlayerFactory). */
public final class VolumeEventBus extends EventBus {
    public VolumeEventBus(Handler handler) {
        super(handler);
    }
}
