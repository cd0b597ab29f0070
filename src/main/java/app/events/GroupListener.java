/*
 * Callback contract that receives a SourceEvent through onGroup.
 */
package app.events;

import player.events.PlayerEvent;
import player.events.SourceEvent;

public interface GroupListener extends PlayerEvent {
    void onGroup(SourceEvent event);
}
