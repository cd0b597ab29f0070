package app.zoom

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Alpha is read inside the layer block, so changes redraw the layer without recomposition.
 */
class AlphaLambda(private val alphaState: MutableFloatState) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.e(alphaState.floatValue)
    }
}
