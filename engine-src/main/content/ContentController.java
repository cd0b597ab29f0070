package content;

import android.content.Context;

import buses.ItemEventBus;
import buses.PlaylistEventBus;

import handlers.ItemEventHandler;

/** The player's content parts: the item and playlist buses, the item reporter and the event provider. */
public final class ContentController {
    public final Context context;
    public final ItemEventBus itemEvents;
    public final PlaylistEventBus playlistEvents;
    public final ItemEventHandler reporter;
    public final EventProvider eventProvider;

    public ContentController(Context context, ItemEventBus itemEvents, PlaylistEventBus playlistEvents,
                             ItemEventHandler reporter, EventProvider eventProvider) {
        this.context = context;
        this.itemEvents = itemEvents;
        this.playlistEvents = playlistEvents;
        this.reporter = reporter;
        this.eventProvider = eventProvider;
    }
}
