/*
 * Computes pixel geometry for the row at a given index and passes remembered float states to
 * MetaEvent and MuteEvent, each inside its own ThemedSurface. visibleHeightPx goes to both as the
 * same state object, so they share one value.
 */
package app.ui.compose

import android.content.res.Resources
import android.util.TypedValue
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import com.brivotor.core.domain.model.Config
import app.helper.DimensionUtils

@Composable
fun ConfigScrollBar(
    config: Config,
    lazyListState: LazyListState,
    index: Int,
) {
    val scrollbarThickness = remember { DimensionUtils.scaledDp(2.5f) }
    val visibleHeightPx = remember { mutableFloatStateOf(0f) }
    val itemHeightPx =
        remember {
            // Remembered without keys, so the row height is fixed at first composition; a spacer
            // of 6px plus 18 scaled dp as 36px gives 42px.
            DimensionUtils.dpToPx(DimensionUtils.toScaledDp(config.cell.spacer)) +
                DimensionUtils.dpToPx(DimensionUtils.scaledDp(18f))
        }
    val currentScrollOffsetPx = remember { mutableFloatStateOf(0f) }
    val scrollbarX = remember { mutableFloatStateOf(DimensionUtils.dpToPx(DimensionUtils.scaledDp(8f))) }

    // Row offset inside the viewport: index 3 with 42px rows and a 20px scroll offset gives 3 × 42
    // − 20 = 106.
    val contentOffsetPx = index * itemHeightPx - currentScrollOffsetPx.floatValue
    val displayMetrics = Resources.getSystem().displayMetrics
    // Leaves room for the scrollbar's thickness at both ends.
    val trackLengthPx =
        contentOffsetPx -
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, scrollbarThickness.value, displayMetrics) * 2

    ThemedSurface {
        MetaEvent(itemHeightPx, lazyListState, visibleHeightPx)
    }

    ThemedSurface {
        MuteEvent(scrollbarThickness, currentScrollOffsetPx, visibleHeightPx, scrollbarX, trackLengthPx)
    }
}
