/*
 * Callback contract that receives a CategoryEvent through bindSink.
 */
package app.events;

import player.events.CategoryEvent;
import player.events.PlayerEvent;

public interface SinkBinder extends PlayerEvent {
    void bindSink(CategoryEvent event);
}
