/*
 * A Runnable whose run() sets the surface frame's resize mode to RESIZE_MODE_FILL, which scales
 * video to the frame's full width and height without keeping its aspect ratio.
 */
package layout;

import androidx.media3.ui.AspectRatioFrameLayout;

import surface.SurfaceLayout;
import viewcontroller.PlayerViewController;

/** Stretches the video over the whole player ("exactfit"). */
public final class ExactFitTask implements Runnable {
    public final PlayerViewController controller;
    public final int kind;

    public ExactFitTask(PlayerViewController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any other kind of surface view is left untouched.
        if (controller.surfaceView instanceof SurfaceLayout) {
            ((SurfaceLayout) controller.surfaceView).frame.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        }
    }
}
