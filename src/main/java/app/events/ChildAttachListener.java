/*
 * Callback contract that receives a PlaylistEvent through attachChild.
 */
package app.events;

import player.events.PlayerEvent;
import events.PlaylistEvent;

public interface ChildAttachListener extends PlayerEvent {
    void attachChild(PlaylistEvent event);
}
