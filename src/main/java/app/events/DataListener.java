/*
 * Callback contract that receives an AdBreakEvent through onData.
 */
package app.events;

import player.events.AdBreakEvent;
import player.events.PlayerEvent;

public interface DataListener extends PlayerEvent {
    void onData(AdBreakEvent event);
}
