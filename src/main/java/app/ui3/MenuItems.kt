/*
 * Builds the date menu: menuItems adds one tappable title per menuStream entry to a lazy list and
 * keeps activeIndex as the shared selection. syncPagerWithList uses that index to bring the list
 * and the pager into line. When there is no pager, a tap opens the entry as an external link
 * instead of turning a page.
 */
package app.ui3

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import app.helper.AppHelpers
import app.helper.DimensionUtils
import com.brivotor.core.domain.cellmodel.ClickItemData
import app.modifier.noRippleClickable
import app.ui.theme.FontUtils
import app.ui.theme.ThemeTypography
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.Data
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One list item per date-menu entry. The active entry uses the title colour, the others the
 * deselected colour; a tap makes the entry active and turns the pager to its page.
 */
fun LazyListScope.menuItems(
    data: Data,
    activeIndex: MutableIntState,
    config: Config,
    scope: CoroutineScope,
    pagerState: PagerState?,
    typography: ThemeTypography,
    titleColor: Color,
    deselectColor: Color
) {
    // A null menuStream adds no items, and the list stays empty.
    val entries = data.menuStream ?: return
    itemsIndexed(entries) { index, entry ->
        val selected = activeIndex.intValue == index
        // The padding, size, font, alignment and line limit all come from config.title. Only the
        // colour depends on whether the entry is selected.
        Text(
            text = entry.title ?: "",
            modifier = Modifier
                .padding(
                    start = DimensionUtils.toDp(config.title.padding.left),
                    top = DimensionUtils.toDp(config.title.padding.top),
                    end = DimensionUtils.toDp(config.title.padding.right),
                    bottom = DimensionUtils.toDp(config.title.padding.bottom)
                )
                .noRippleClickable {
                    // The index is set before the scroll starts, so the highlight moves at once
                    // instead of waiting for the pager animation.
                    activeIndex.intValue = index
                    // With a pager, the tap animates to the page whose index equals the entry's
                    // position. Without one, the entry's title and external field go to
                    // AppHelpers.handleExternalLink.
                    if (pagerState != null) scope.launch { pagerState.animateScrollToPage(index) }
                    else AppHelpers.handleExternalLink(ClickItemData(title = entry.title ?: "", external = entry.external))
                },
            style = typography.title,
            color = if (selected) titleColor else deselectColor,
            fontSize = DimensionUtils.toScaledSp(config.title.fontSize),
            fontFamily = FontUtils.fontFamily(config.title.fontType),
            textAlign = DimensionUtils.toTextAlignCode(config.title.align),
            maxLines = config.title.maxLines,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/** Brings the active entry into view in the menu list and turns the pager to it. */
suspend fun CoroutineScope.syncPagerWithList(
    listState: LazyListState,
    pageIndex: MutableIntState,
    pagerState: PagerState?
) {
    // The current pageIndex value is read once, when the call is made; a change made later does
    // not affect this scroll.
    with(MenuItemScrollCoroutine(listState, pageIndex.intValue, pagerState)) { scrollToItem() }
}
