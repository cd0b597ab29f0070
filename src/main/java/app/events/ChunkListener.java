/*
 * Callback with no arguments, invoked through onChunkLoaded.
 */
package app.events;

import player.events.PlayerEvent;

public interface ChunkListener extends PlayerEvent {
    void onChunkLoaded();
}
