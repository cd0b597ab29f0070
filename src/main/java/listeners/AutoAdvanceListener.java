package listeners;

import player.events.AutoAdvanceEvent;
import player.events.PlayerEvent;

/** Told when auto-advance is turned on or off (AutoAdvanceEventType.CHANGED). */
public interface AutoAdvanceListener extends PlayerEvent {
    void onAutoAdvance(AutoAdvanceEvent event);
}
