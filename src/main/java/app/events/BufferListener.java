/*
 * Callback contract for receiving a CaptionsEvent through onCaptions.
 */
package app.events;

import player.events.CaptionsEvent;
import player.events.PlayerEvent;

public interface BufferListener extends PlayerEvent {
    void onCaptions(CaptionsEvent event);
}
