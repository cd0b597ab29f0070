/*
 * Callback contract that receives a LabeledEvent through setDuration.
 */
package app.events;

import player.events.LabeledEvent;
import player.events.PlayerEvent;

public interface DurationListener extends PlayerEvent {
    void setDuration(LabeledEvent event);
}
