/*
 * Composes one entry of the indicator row: the entry at the selected page becomes an animated
 * pill, every other entry a small circle with a themed fill and drawn border, followed by spacing
 * except after the last page.
 */
package app.pager

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.helper.DimensionUtils.themeBackground
import com.brivotor.core.domain.model.Config

class IndicatorItemLambda(
    private val itemSize: Float,
    private val spacing: Float,
    private val borderWidth: Float,
    private val selectedPage: MutableIntState,
    private val indicator: Config.Indicator,
    private val indicatorState: CarouselState
) {
    @Composable
    operator fun invoke(lazyListScope: LazyItemScope, index: Int) {
        // Reading selectedPage here recomposes each item when the selection changes, moving the
        // pill to the new index.
        if (index == selectedPage.intValue) {
            // Keyed on selectedPage so a change in the selected value is animated, with the new
            // page number handed to the pill content.
            AnimatedContent(
                targetState = selectedPage.intValue,
                label = ""
            ) { it ->
                IndicatorItemContent(itemSize, indicator).invoke(this, it)
            }
        } else {
            // Unselected items are itemSize square, clipped to a circle that bounds both the fill
            // and the border ring.
            Box(
                modifier = Modifier
                    .size(itemSize.dp)
                    .clip(CircleShape)
            ) {
                Row(
                    modifier = Modifier.fillMaxSize()
                ) {
                    val modifier = Modifier.fillMaxWidth().themeBackground(
                        dark = indicator.unselectedColorDark,
                        light = indicator.unselectedColor
                    )

                    // Remembered so the border drawer is rebuilt only when the indicator config or
                    // border width changes.
                    val drawBorder = remember(indicator, borderWidth) {
                        IndicatorBorderDraw(indicator, borderWidth)
                    }

                    Canvas(modifier = modifier) {
                        drawBorder(this)
                    }
                }
            }
        }

        // Spacers go between items only; with 4 pages, indices 0 to 2 get one and index 3 does
        // not.
        if (index != indicatorState.pageCount - 1) {
            Spacer(modifier = Modifier.width(spacing.dp))
        }
    }
}
