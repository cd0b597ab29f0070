/*
 * Callback contract that receives a QualityLevelsEvent through onSegment.
 */
package app.events;

import player.events.PlayerEvent;
import player.events.QualityLevelsEvent;

public interface SegmentListener extends PlayerEvent {
    void onSegment(QualityLevelsEvent event);
}
