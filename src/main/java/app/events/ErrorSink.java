/*
 * Callback contract that receives a TextEvent through onErrorDetail.
 */
package app.events;

import player.events.PlayerEvent;
import player.events.TextEvent;

public interface ErrorSink extends PlayerEvent {
    void onErrorDetail(TextEvent event);
}
