/*
 * Callback contract that receives a SeekEvent through onStream.
 */
package app.events;

import player.events.PlayerEvent;
import player.events.SeekEvent;

public interface StreamListener extends PlayerEvent {
    void onStream(SeekEvent event);
}
