/*
 * Static wrappers that each apply one setting to a platform media-metrics builder: a fixed player
 * name on PlaybackMetrics, dropped-frame and sample-rate counts, and a track state of 0 on
 * TrackChangeEvent.
 */
package androidx.compose.ui.graphics;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public final class MetricsBuilderHelper {
    public static PlaybackMetrics.Builder setExoPlayerName(PlaybackMetrics.Builder builder) {
        // Only this method returns the builder; the other setters discard the value the setter
        // returns.
        return builder.setPlayerName("ExoPlayerLib");
    }

    public static void setVideoFramesDropped(PlaybackMetrics.Builder builder, int i) {
        builder.setVideoFramesDropped(i);
    }

    public static void setTrackStateDefault(TrackChangeEvent.Builder builder) {
        builder.setTrackState(0);
    }

    public static void setAudioSampleRate(TrackChangeEvent.Builder builder, int i) {
        builder.setAudioSampleRate(i);
    }
}
