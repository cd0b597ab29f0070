/*
 * Static wrappers. One creates an empty PlaybackStateEvent builder, one reads the value stored
 * under the "android:text" key of a view translation response, and one forwards an audio underrun
 * count to a PlaybackMetrics builder.
 */
package androidx.compose.ui.graphics;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

public final class PlaybackMetricsHelper {
    public static PlaybackStateEvent.Builder createPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }

    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse viewTranslationResponse) {
        // The response may hold no value under this key; whatever getValue returns in that case
        // reaches the caller unchanged.
        return viewTranslationResponse.getValue("android:text");
    }

    public static void setAudioUnderrunCount(PlaybackMetrics.Builder builder, int i) {
        builder.setAudioUnderrunCount(i);
    }
}
