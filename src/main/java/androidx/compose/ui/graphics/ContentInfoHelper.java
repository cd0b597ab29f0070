/*
 * Static one-call wrappers around platform builders. One sets a fixed player version on
 * PlaybackMetrics, one creates a ViewTranslationRequest builder for a view's autofill id and
 * virtual child, and two forward an int to a builder setter.
 */
package androidx.compose.ui.graphics;

import android.media.metrics.PlaybackMetrics;
import android.view.ContentInfo;
import android.view.autofill.AutofillId;
import android.view.translation.ViewTranslationRequest;

public final class ContentInfoHelper {
    public static PlaybackMetrics.Builder setPlayerVersion(PlaybackMetrics.Builder builder) {
        // Returns whatever the setter returns, so callers can keep chaining; the two void helpers
        // below discard it.
        return builder.setPlayerVersion("2.18.7");
    }

    public static ViewTranslationRequest.Builder createViewTranslationRequestBuilder(AutofillId autofillId, long virtualChildId) {
        return new ViewTranslationRequest.Builder(autofillId, virtualChildId);
    }

    public static void setVideoFramesPlayed(PlaybackMetrics.Builder builder, int i) {
        builder.setVideoFramesPlayed(i);
    }

    public static void setContentInfoFlags(ContentInfo.Builder builder, int i) {
        builder.setFlags(i);
    }
}
