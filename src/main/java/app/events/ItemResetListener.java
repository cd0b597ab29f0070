/*
 * Receives a VolumeEvent through resetItem; PlaylistTimeTracker uses it to clear its stored
 * metadata.
 */
package app.events;

import player.events.PlayerEvent;
import player.events.VolumeEvent;

public interface ItemResetListener extends PlayerEvent {
    void resetItem(VolumeEvent event);
}
