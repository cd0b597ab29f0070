/*
 * Handles taps on a SubsamplingScaleImageView. A double tap steps the zoom level and animates to
 * it around the tapped point. A single tap outside the image clears the shared show flag and pops
 * the back stack. Both handlers act only once the view is ready and always report the event as
 * consumed.
 */
package app.zoom

import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

class ZoomGestureListener(
    private val view: SubsamplingScaleImageView,
    private val showState: MutableState<Boolean>,
    private val navController: NavHostController,
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        // Double-tap events arrive for down, move and up, so acting only on ACTION_DOWN zooms once
        // per double tap.
        if (e.action == MotionEvent.ACTION_DOWN && view.isReady) {
            val touchPoint = view.viewToSourceCoord(e.x, e.y)

            // Cycles the zoom level: min -> 2x min -> 4x min -> min
            val newScale = when {
                // The comparison is exact: with minScale 1, scale 1 goes to 2 and 2 goes to 4,
                // while 4 or a pinched 1.7 returns to 1.
                view.scale == view.minScale -> view.minScale * 2.0f
                view.scale == view.minScale * 2.0f -> view.minScale * 4.0f
                else -> view.minScale
            }

            // The builder may be null, hence the safe calls; touches cannot interrupt the 500 ms
            // animation.
            view.animateScaleAndCenter(newScale, touchPoint)
                ?.withDuration(500)
                ?.withEasing(2)
                ?.withInterruptible(false)
                ?.start()
        }
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        if (view.isReady) {
            val scale = view.scale
            val sWidth = view.sWidth
            val sHeight = view.sHeight
            val midX = view.width / 2
            val midY = view.height / 2

            // The image is treated as centred: a 1080x1920 view and a 1000x800 image at scale 1.08
            // give top 528 and bottom 1392, so a tap at y 200 closes.
            val displayedImageRect = RectF(
                midX - sWidth * scale / 2,
                midY - sHeight * scale / 2,
                midX + sWidth * scale / 2,
                midY + sHeight * scale / 2
            )

            // A tap outside the displayed image closes the dialog
            if (e.x < displayedImageRect.left || e.x > displayedImageRect.right ||
                e.y < displayedImageRect.top || e.y > displayedImageRect.bottom
            ) {
                try {
                    showState.value = false
                    navController.popBackStack()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return true
    }
}
