package buses;

import android.os.Handler;

/** A bus of the player's playback event group (see PlayerFactory). */
public final class PlaybackEventBus extends EventBus {
    public PlaybackEventBus(Handler handler) {
        super(handler);
    }
}
