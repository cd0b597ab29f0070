/*
 * Callback contract that receives a PlaylistCompleteEvent through setRenderer.
 */
package app.events;

import player.events.PlayerEvent;
import events.PlaylistCompleteEvent;

public interface RendererListener extends PlayerEvent {
    void setRenderer(PlaylistCompleteEvent event);
}
