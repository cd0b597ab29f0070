/*
 * Callback contract that receives an AudioTracksEvent through onFormatChanged.
 */
package app.events;

import player.events.AudioTracksEvent;
import player.events.PlayerEvent;

public interface FormatListener extends PlayerEvent {
    void onFormatChanged(AudioTracksEvent event);
}
