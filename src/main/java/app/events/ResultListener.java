/*
 * Callback contract that receives a ResultEvent through onResult.
 */
package app.events;

import player.events.PlayerEvent;
import events.ResultEvent;

public interface ResultListener extends PlayerEvent {
    void onResult(ResultEvent event);
}
