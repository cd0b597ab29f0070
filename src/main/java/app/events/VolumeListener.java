/*
 * Callback contract that receives a CompleteEvent through setVolume.
 */
package app.events;

import events.CompleteEvent;
import player.events.PlayerEvent;

public interface VolumeListener extends PlayerEvent {
    void setVolume(CompleteEvent event);
}
