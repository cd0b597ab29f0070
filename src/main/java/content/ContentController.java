package content;

import android.content.Context;

import buses.ItemEventBus;
import buses.PlaylistEventBus;

import handlers.ItemEventHandler;

/** The player's content parts: the item and playlist buses, the item reporter and the event provider. */
public final class ContentController extends nextup.NextUpController {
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

    /**
     * The related feed as the playlist overlay shows it: its configuration (none unless a feed is
     * set up), mode, items, the item chosen and the feed's ids, and whether the overlay is active;
     * what the prompt last showed is NextUpController's.
     */
    public com.jwplayer.pub.api.configuration.RelatedConfig relatedConfig;
    public String mode;
    public java.util.List<com.jwplayer.pub.api.media.playlists.PlaylistItem> items;
    public com.jwplayer.pub.api.media.playlists.PlaylistItem item;
    public org.json.JSONObject feedData;
    public String feedId;
    public String feedShownId;
    public boolean active;

    public void setActive(boolean active, String reason) {
        this.active = active;
    }

    public void showFeedItem(String ui, int index, java.util.List shown, com.jwplayer.pub.api.media.playlists.PlaylistItem item, boolean autoAdvance) {
        this.item = item;
    }

    public void resetItems(java.util.List<com.jwplayer.pub.api.media.playlists.PlaylistItem> items) {
        this.items = items;
    }
}
