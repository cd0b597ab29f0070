/*
 * Callback contract that receives a SubscriptionEvent through subscribe.
 */
package app.events;

import player.events.PlayerEvent;
import events.SubscriptionEvent;

public interface EventSubscriber extends PlayerEvent {
    void subscribe(SubscriptionEvent event);
}
