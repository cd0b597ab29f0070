package app.ui.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp
import app.ui.theme.LocalAppColors
import kotlinx.coroutines.CoroutineScope

// The scroll bar of a list whose items all have one height (ConfigScrollBar).

/**
 * Keeps [scrollOffsetState] at the list's scrolled distance in px, counting [itemHeightPx] for
 * every item scrolled past.
 */
class MetaEvent(
    private val listState: LazyListState,
    private val scrollOffsetState: MutableFloatState,
    private val itemHeightPx: Float
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { listState.firstVisibleItemIndex * itemHeightPx + listState.firstVisibleItemScrollOffset }
            .collect { scrollOffsetState.floatValue = it }
    }
}

/** The same as an effect of the composition: see [ScrollOffsetEffect]. */
@Composable
fun MetaEvent(itemHeightPx: Float, listState: LazyListState, scrollOffsetState: MutableFloatState) {
    ScrollOffsetEffect(itemHeightPx, listState, scrollOffsetState)()
}

/**
 * Draws the bar's thumb along the full height: its length is the visible part of the content
 * ([trackLengthPx] plus both end gaps), its place follows [scrolledPx].
 */
@Composable
fun MuteEvent(
    thickness: Dp,
    currentScrollOffsetPx: MutableFloatState,
    scrolledPx: MutableFloatState,
    scrollbarX: MutableFloatState,
    trackLengthPx: Float
) {
    val thumbColor = LocalAppColors.current.thumbColor
    val scrolled = scrolledPx.floatValue
    currentScrollOffsetPx.floatValue = scrolled
    Canvas(Modifier.fillMaxHeight().width(thickness)) {
        val viewport = size.height
        val content = trackLengthPx + size.width * 2
        if (viewport <= 0f || content <= viewport) return@Canvas
        val thumb = viewport * viewport / content
        val top = (scrolled / (content - viewport)).coerceIn(0f, 1f) * (viewport - thumb)
        drawRoundRect(
            color = thumbColor,
            topLeft = Offset(0f, top),
            size = Size(size.width, thumb),
            cornerRadius = CornerRadius(size.width / 2, size.width / 2)
        )
    }
}
