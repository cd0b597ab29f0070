/*
 * Callback contract that receives a PositionEvent through onTrack.
 */
package app.events;

import player.events.PlayerEvent;
import player.events.PositionEvent;

public interface TrackListener extends PlayerEvent {
    void onTrack(PositionEvent event);
}
