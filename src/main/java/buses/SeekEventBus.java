package buses;

import android.os.Handler;

/** A bus of the player's seek event group, built beside the group's playlist and ad buses (see PlayerFactory). */
public final class SeekEventBus extends EventBus {
    public SeekEventBus(Handler handler, PlaylistEventBus playlistEvents, AdEventBus adEvents) {
        super(handler);
    }
}
