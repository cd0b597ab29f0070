/*
 * Callback contract that receives a CaptionsListEvent through onTimeout.
 */
package app.events;

import events.CaptionsListEvent;
import player.events.PlayerEvent;

public interface TimeoutListener extends PlayerEvent {
    void onTimeout(CaptionsListEvent event);
}
