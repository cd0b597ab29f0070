/*
 * Callback contract that receives a TimeEvent through onProgress.
 */
package app.events;

import player.events.PlayerEvent;
import events.TimeEvent;

public interface ProgressListener extends PlayerEvent {
    void onProgress(TimeEvent event);
}
