/*
 * Callback contract that receives a FrameEvent through handleCue.
 */
package app.events;

import player.events.FrameEvent;
import player.events.PlayerEvent;

public interface CueHandler extends PlayerEvent {
    void handleCue(FrameEvent event);
}
