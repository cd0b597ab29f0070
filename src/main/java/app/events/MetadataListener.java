/*
 * Callback contract that receives a MetadataEvent through onMetadata.
 */
package app.events;

import events.MetadataEvent;
import player.events.PlayerEvent;

public interface MetadataListener extends PlayerEvent {
    void onMetadata(MetadataEvent event);
}
