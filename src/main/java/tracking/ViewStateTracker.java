/*
 * Holds the seek, item and playlist event buses and the playlist manager passed to the
 * constructor, plus the InteractionSource most recently reported through onInteraction.
 */
package tracking;

import app.events.FlushEnder;

import buses.ItemEventBus;
import buses.PlaylistEventBus;
import buses.SeekEventBus;

import java.util.concurrent.CopyOnWriteArraySet;

import player.interaction.InteractionSource;

import playlist.PlaylistManager;

/** The player's view-state tracker: told of the created player; holds the external-metadata listeners. */
public final class ViewStateTracker implements InteractionSource.Listener {
    public final SeekEventBus seekEvents;
    public final ItemEventBus itemEvents;
    public final PlaylistEventBus playlistEvents;
    public final PlaylistManager playlistManager;
    /**
     * A copy-on-write set: iterating it gives a snapshot, so entries may be added or removed while
     * another thread walks it, and adding an entry already present changes nothing.
     */
    public final CopyOnWriteArraySet<FlushEnder> flushEnders = new CopyOnWriteArraySet<>();
    /**
     * Null until the first onInteraction call; each later call replaces the previous source.
     */
    public InteractionSource player;

    public ViewStateTracker(SeekEventBus seekEvents, ItemEventBus itemEvents, PlaylistEventBus playlistEvents,
                            PlaylistManager playlistManager) {
        this.seekEvents = seekEvents;
        this.itemEvents = itemEvents;
        this.playlistEvents = playlistEvents;
        this.playlistManager = playlistManager;
    }

    @Override
    public void onInteraction(InteractionSource player) {
        this.player = player;
    }
}
