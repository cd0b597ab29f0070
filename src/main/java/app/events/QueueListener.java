/*
 * Callback contract that receives a PauseEvent through enqueue.
 */
package app.events;

import player.events.PauseEvent;
import player.events.PlayerEvent;

public interface QueueListener extends PlayerEvent {
    void enqueue(PauseEvent event);
}
