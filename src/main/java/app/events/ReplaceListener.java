/*
 * Callback contract that receives a ReplaceEvent through replace.
 */
package app.events;

import player.events.PlayerEvent;
import events.ReplaceEvent;

public interface ReplaceListener extends PlayerEvent {
    void replace(ReplaceEvent event);
}
