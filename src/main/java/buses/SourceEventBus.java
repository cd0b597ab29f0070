package buses;

import android.os.Handler;

/** A bus of the player's source event group, built beside the group's playlist and ad buses (see PlayerFactory). */
public final class SourceEventBus extends EventBus {
    public SourceEventBus(Handler handler, PlaylistEventBus playlistEvents, AdEventBus adEvents) {
        super(handler);
    }
}
