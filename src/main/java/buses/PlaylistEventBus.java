package buses;

import android.os.Handler;

/** A bus of the player's playlist event group (see PlayerFactory). */
public final class PlaylistEventBus extends EventBus {
    public PlaylistEventBus(Handler handler) {
        super(handler);
    }
}
