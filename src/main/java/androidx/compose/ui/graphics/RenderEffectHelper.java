/*
 * Two static wrappers: one applies a RenderEffect to a RenderNode, and the other creates an empty
 * PlaybackErrorEvent builder for playback error metrics.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.media.metrics.PlaybackErrorEvent;

public final class RenderEffectHelper {
    public static void setRenderEffect(RenderNode renderNode, android.graphics.RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }

    public static PlaybackErrorEvent.Builder createPlaybackErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }
}
