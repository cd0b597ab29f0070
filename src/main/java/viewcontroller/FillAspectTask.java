/*
 * Runnable that puts the controller's surface frame in zoom mode with the stored aspect ratio, so
 * the video fills the frame and its overflow is cropped.
 */
package viewcontroller;

import androidx.media3.ui.AspectRatioFrameLayout;

import surface.SurfaceLayout;

/** Sizes the video to the aspect ratio (fill: RESIZE_MODE_ZOOM). */
public final class FillAspectTask implements Runnable {
    public final PlayerViewController controller;
    public final float aspectRatio;

    public FillAspectTask(PlayerViewController controller, float aspectRatio) {
        this.controller = controller;
        this.aspectRatio = aspectRatio;
    }

    @Override
    public void run() {
        // A null surfaceView also fails instanceof, so the task then does nothing.
        if (controller.surfaceView instanceof SurfaceLayout) {
            SurfaceLayout layout = (SurfaceLayout) controller.surfaceView;
            layout.frame.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            layout.frame.setAspectRatio(aspectRatio);
        }
    }
}
