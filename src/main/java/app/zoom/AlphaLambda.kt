package app.zoom

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * The value is read inside the layer block, so changes redraw the layer without recomposition.
 * The state is the drag offset ZoomTouchListener writes (it starts at 0), applied as translationY.
 */
class AlphaLambda(private val alphaState: MutableFloatState) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.translationY = alphaState.floatValue
    }
}
