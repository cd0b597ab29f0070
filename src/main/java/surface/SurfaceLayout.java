/*
 * Builds an AspectRatioFrameLayout centred in this frame, with a SurfaceView filling it.
 * getSurface hands that surface to whoever renders video.
 */
package surface;

import android.content.Context;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import androidx.media3.ui.AspectRatioFrameLayout;

/** The video's surface in a frame that keeps the video's aspect ratio by the player's stretching. */
public final class SurfaceLayout extends FrameLayout {
    public final AspectRatioFrameLayout frame;
    public final SurfaceView surfaceView;

    public SurfaceLayout(Context context) {
        super(context);
        frame = new AspectRatioFrameLayout(context, null);
        surfaceView = new SurfaceView(context);
        frame.addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public Surface getSurface() {
        // The holder's surface can be drawn to only after the SurfaceView has created it.
        return surfaceView.getHolder().getSurface();
    }
}
