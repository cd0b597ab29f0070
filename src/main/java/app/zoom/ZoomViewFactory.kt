/*
 * Builds the zoomable image view for AndroidView. It creates a full-size SubsamplingScaleImageView
 * and installs ZoomTouchListener as its touch listener, handing it a GestureDetector driven by
 * ZoomGestureListener. It then starts ZoomImageLoader on the main thread to fill the view from
 * url. The refs and states come from the composable, so touch handling, drawing and the dialog's
 * visibility all share the same values.
 */
package app.zoom

import android.content.Context
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class ZoomViewFactory(
    private val alphaState: MutableFloatState,
    private val showState: MutableState<Boolean>,
    private val navController: NavHostController,
    private val url: String,
    private val boolRef: Ref.BooleanRef,
    private val floatRef: Ref.FloatRef,
    private val scope: CoroutineScope,
) : (Context) -> View {

    override fun invoke(context: Context): View {
        val view = SubsamplingScaleImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setMinimumScaleType(1)
            setDoubleTapZoomDuration(200)
            // Scale stays between 1x and 10x, and the double-tap cycle reaches at most 4x within
            // that range.
            maxScale = 10.0f
            minScale = 1.0f
        }

        val gestureDetector = GestureDetector(
            context,
            ZoomGestureListener(view, showState, navController)
        )

        view.setOnTouchListener(
            ZoomTouchListener(
                floatRef,
                boolRef,
                gestureDetector,
                view,
                alphaState,
                showState,
                navController
            )
        )

        // Loading runs on Dispatchers.Main because it updates the view, and it stops if the passed
        // scope is cancelled.
        scope.launch(
            Dispatchers.Main,
            block = ZoomImageLoader(context, url, view)
        )

        return view
    }
}
