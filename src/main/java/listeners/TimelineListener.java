/*
 * Callback for a timeline change, with its manifest object and a reason code.
 */
package listeners;

import androidx.media3.common.Timeline;

public interface TimelineListener {
    void onTimelineChanged(Timeline timeline, Object manifest, int reason);
}
