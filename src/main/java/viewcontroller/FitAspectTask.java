/*
 * Runnable that puts the controller's surface frame in fit mode with the stored aspect ratio, so
 * the whole video shows inside the frame, letterboxed where needed.
 */
package viewcontroller;

import androidx.media3.ui.AspectRatioFrameLayout;

import surface.SurfaceLayout;

/** Sizes the video to the aspect ratio (fit: RESIZE_MODE_FIT). */
public final class FitAspectTask implements Runnable {
    public final PlayerViewController controller;
    public final float aspectRatio;

    public FitAspectTask(PlayerViewController controller, float aspectRatio) {
        this.controller = controller;
        this.aspectRatio = aspectRatio;
    }

    @Override
    public void run() {
        // A null or non-SurfaceLayout surfaceView fails instanceof and is left alone.
        if (controller.surfaceView instanceof SurfaceLayout) {
            SurfaceLayout layout = (SurfaceLayout) controller.surfaceView;
            layout.frame.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            layout.frame.setAspectRatio(aspectRatio);
        }
    }
}
