/*
 * Callback contract that receives a LevelEvent through bindParent.
 */
package app.events;

import player.events.LevelEvent;
import player.events.PlayerEvent;

public interface ParentBinder extends PlayerEvent {
    void bindParent(LevelEvent event);
}
