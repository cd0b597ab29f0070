/*
 * Stores a context and the playlist event bus side by side; the class holds them and runs no logic
 * of its own.
 */
package clock;

import android.content.Context;

import buses.PlaylistEventBus;

/** The controls' clock over the playlist bus. */
public final class ClockProvider {
    public final Context context;
    public final PlaylistEventBus playlistEvents;

    public ClockProvider(Context context, PlaylistEventBus playlistEvents) {
        this.context = context;
        this.playlistEvents = playlistEvents;
    }
}
