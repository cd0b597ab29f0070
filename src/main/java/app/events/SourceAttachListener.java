/*
 * Callback contract that receives a PlaylistItemEvent through attachSource.
 */
package app.events;

import player.events.PlayerEvent;
import events.PlaylistItemEvent;

public interface SourceAttachListener extends PlayerEvent {
    void attachSource(PlaylistItemEvent event);
}
