/*
 * Receives a ViewOpenEvent through onPositionChanged; CueTracker emits the passed cues there.
 */
package app.events;

import player.events.PlayerEvent;
import events.ViewOpenEvent;

public interface PositionListener extends PlayerEvent {
    void onPositionChanged(ViewOpenEvent event);
}
