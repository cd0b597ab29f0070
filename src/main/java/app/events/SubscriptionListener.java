/*
 * Callback contract that receives a PlayEvent through onSubscribe.
 */
package app.events;

import events.PlayEvent;
import player.events.PlayerEvent;

public interface SubscriptionListener extends PlayerEvent {
    void onSubscribe(PlayEvent event);
}
