/*
 * Layout callback that records the measured width, then derives the per-column size and the
 * remaining space into shared state.
 */
package app.ui.compose

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.jvm.internal.Ref

/**
 * Lambda for measuring cell size
 */
class
SizeMeasureCallback(
    private val cellSize: MutableFloatState,
    private val singleCellSize: MutableFloatState,
    private val colSize: Int,
    private val spaceAvailable: Ref.FloatRef,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        cellSize.floatValue = it.size.width.toFloat()
        // Reads back the width just stored, so the order matters: width 900 with colSize 3 gives
        // 300, leaving 600 as spaceAvailable.
        singleCellSize.floatValue = cellSize.floatValue / colSize
        spaceAvailable.element = cellSize.floatValue - singleCellSize.floatValue
    }
}
