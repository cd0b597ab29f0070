/*
 * Receives a NamedIndexEvent through onSync; CueTracker resets all its cue state there.
 */
package app.events;

import player.events.NamedIndexEvent;
import player.events.PlayerEvent;

public interface SyncListener extends PlayerEvent {
    void onSync(NamedIndexEvent event);
}
