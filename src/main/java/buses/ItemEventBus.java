package buses;

import android.os.Handler;

/** A bus of the player's item event group, built beside the group's playlist and ad buses (see PlayerFactory). */
public final class ItemEventBus extends EventBus {
    public ItemEventBus(Handler handler, PlaylistEventBus playlistEvents, AdEventBus adEvents) {
        super(handler);
    }
}
