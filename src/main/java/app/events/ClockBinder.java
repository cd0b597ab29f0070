/*
 * Callback contract that receives a LinkEvent through bindClock.
 */
package app.events;

import player.events.LinkEvent;
import player.events.PlayerEvent;

public interface ClockBinder extends PlayerEvent {
    void bindClock(LinkEvent event);
}
