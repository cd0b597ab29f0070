package app.zoom

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * Feeds the taps to the gesture detector and lets a one-finger vertical drag of the unzoomed image
 * move it (offsetState); released past a quarter of the view's height, the dialog closes. Once a
 * second finger lands, the gesture is a pinch and the drag stops until all fingers are up.
 */
class ZoomTouchListener(
    private val startY: Ref.FloatRef,
    private val twoFinger: Ref.BooleanRef,
    private val gestureDetector: GestureDetector,
    private val view: SubsamplingScaleImageView,
    private val offsetState: MutableFloatState,
    private val showState: MutableState<Boolean>,
    private val navController: NavHostController,
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startY.element = event.rawY
                twoFinger.element = false
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                twoFinger.element = true
                offsetState.floatValue = 0f
            }
            MotionEvent.ACTION_MOVE -> {
                if (!twoFinger.element && view.isReady && view.scale <= view.minScale) {
                    offsetState.floatValue = event.rawY - startY.element
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!twoFinger.element && abs(offsetState.floatValue) > view.height / 4f) {
                    try {
                        showState.value = false
                        navController.popBackStack()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                offsetState.floatValue = 0f
            }
        }
        // The events of a double tap go to ZoomGestureListener alone; the rest reach the view,
        // which pans and pinches by itself.
        return gestureDetector.onTouchEvent(event)
    }
}
