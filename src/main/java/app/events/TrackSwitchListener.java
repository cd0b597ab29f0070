/*
 * Callback contract that receives a MetaEvent through onTrackSwitch.
 */
package app.events;

import events.MetaEvent;
import player.events.PlayerEvent;

public interface TrackSwitchListener extends PlayerEvent {
    void onTrackSwitch(MetaEvent event);
}
