package dispatch;

import events.EventType;

import player.events.PlayerEvent;

/** A player event bus as the DAI session and the media provider name it; buses.EventBus implements it. */
public interface EventDispatcher {
    boolean subscribe(EventType type, PlayerEvent listener);

    boolean unsubscribe(EventType type, PlayerEvent listener);
}
