/*
 * Callback contract that receives a CueEvent through onCue.
 */
package app.events;

import events.CueEvent;
import player.events.PlayerEvent;

public interface CueListener extends PlayerEvent {
    void onCue(CueEvent event);
}
