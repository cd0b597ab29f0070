/*
 * Creates a platform TrackChangeEvent builder for the given int track type.
 */
package androidx.compose.ui.graphics;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeEventHelper {
    public static TrackChangeEvent.Builder createTrackChangeEventBuilder(int i) {
        return new TrackChangeEvent.Builder(i);
    }
}
