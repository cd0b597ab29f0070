/*
 * Draws a horizontal tab row from the first non-null menu in the widget's generic menu, with
 * TabPage drawing each tab. When a page pager with pages is passed in, the pager's current page
 * decides which tab is selected, a tap animates the pager to that tab's index, and each page
 * change restarts the scroll effect on the row's list state. Without one, each tab's isCurrent
 * flag decides the selection and a tap hands the tab's link to AppHelpers.handleExternalLink.
 * Every TabData carries the widget config, and TabPage reads its colours, fonts, radius and
 * padding from it.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextOverflow
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.modifier.noRippleClickable
import app.ui.theme.FontUtils
import com.brivotor.core.domain.cellmodel.ClickItemData
import com.brivotor.core.domain.cellmodel.TabData
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.Data
import kotlinx.coroutines.launch

/**
 * Tab row of the "menuTabs" widget: the first menu of data.genericMenu, one tab per entry, kept
 * in step with the page pager (a tab turns the pager; a turned pager scrolls its tab into view).
 */
@Composable
fun MenuTabs(data: Data, pagerViewState2: PagerState?) {
    // A page without a page pager hands in an empty one: its tabs then open their links.
    val pager = pagerViewState2?.takeIf { it.pageCount > 0 }
    // Without a config the widget draws nothing.
    val config = data.config ?: return
    // Takes the first generic-menu entry whose menu is non-null; any later menus are ignored.
    val menu = data.genericMenu?.firstOrNull { it.menu != null }?.menu
    // A missing or empty menu draws nothing, so the row never exists with zero tabs.
    if (menu.isNullOrEmpty()) return
    // The TabData list is rebuilt only when the menu or config changes. Each entry gets the widget
    // config here, because TabPage reads all its styling from data.config.
    val tabs = remember(menu, config) {
        ArrayList(menu.map { item -> item.toTabData().also { it.config = config } })
    }
    val listState = rememberLazyListState()
    val focusManager = LocalFocusManager.current
    val scope = rememberCoroutineScope()
    if (pager != null) {
        // Keyed on the current page, so each page change cancels the running effect and starts it
        // again with the new page.
        LaunchedEffect(pager.currentPage) {
            CategoryTabsScrollEffect(scope, focusManager, pager, listState)
        }
    }
    // The widget padding becomes the row's content padding, so the first and last tabs are inset
    // but can still scroll under the edges.
    val padding = config.widget.padding
    LazyRow(
        state = listState,
        modifier = DimensionUtils.themedBackground(Modifier.fillMaxWidth(), config.widget.bgColorDark, config.widget.bgColorLight),
        horizontalArrangement = Arrangement.spacedBy(DimensionUtils.toDp(config.cell.spacer)),
        verticalAlignment = Alignment.CenterVertically,
        contentPadding = PaddingValues(
            start = DimensionUtils.toDp(padding.left),
            top = DimensionUtils.toDp(padding.top),
            end = DimensionUtils.toDp(padding.right),
            bottom = DimensionUtils.toDp(padding.bottom)
        )
    ) {
        // One TabPageItem is built for the whole row and shared by every item, with the same pager
        // (or null) and list state.
        val tabItem = TabPageItem(tabs, pager, listState)
        // Tab index equals pager page index, so tab i is selected exactly when the pager shows
        // page i.
        items(tabs.size) { index -> tabItem(this, index) }
    }
}

/**
 * One tab: its title in the selected or deselected colours, underlined while selected. Without a
 * pager the tab marked current is selected and a tap opens the tab's link.
 */
@Composable
fun TabPage(data: TabData, pagerState: PagerState?, index: Int, listState: LazyListState) {
    // This config was attached to the TabData when MenuTabs built the tab list.
    val config: Config = data.config
    val scope = rememberCoroutineScope()
    // With a pager, only the tab whose index equals currentPage is selected; for example, on page
    // 2 only tab 2 is. Without a pager the tab's own isCurrent flag decides.
    val selected = if (pagerState != null) pagerState.currentPage == index else data.isCurrent
    val titleColor = if (selected) {
        AppHelpers.pickThemeColor(config.title.fontColorDark, config.title.fontColorLight)
    } else {
        AppHelpers.pickThemeColor(config.title.fontColorDarkDeselect, config.title.fontColorLightDeselect)
    }
    val background = if (selected) {
        AppHelpers.pickThemeColor(config.cell.bgColorDark, config.cell.bgColorLight)
    } else {
        AppHelpers.pickThemeColor(config.cell.bgColorDarkDeselect, config.cell.bgColorLightDeselect)
    }
    // IntrinsicSize.Max keeps the column as wide as the title, so the full-width underline below
    // spans only the text's width.
    Column(
        modifier = Modifier
            .width(IntrinsicSize.Max)
            .clip(RoundedCornerShape(DimensionUtils.toDp(config.cell.radius)))
            .background(background, RectangleShape)
            .noRippleClickable {
                // A pager is only non-null here when it has pages, so the tap either turns the
                // pager or, with no pager, opens the link; it never does both.
                if (pagerState != null) {
                    scope.launch { pagerState.animateScrollToPage(index) }
                } else {
                    AppHelpers.handleExternalLink(ClickItemData(title = data.title, external = data.external))
                }
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = data.title,
            modifier = Modifier.padding(
                start = DimensionUtils.toDp(config.cell.itemPadding.left),
                top = DimensionUtils.toDp(config.cell.itemPadding.top),
                end = DimensionUtils.toDp(config.cell.itemPadding.right),
                bottom = DimensionUtils.toDp(config.cell.itemPadding.bottom)
            ),
            color = titleColor,
            fontSize = DimensionUtils.toScaledSp(config.title.fontSize),
            fontFamily = FontUtils.fontFamily(config.title.fontType),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // An unselected tab draws this line in its background colour rather than leaving it out,
        // so selected and unselected tabs keep the same height.
        Box(
            Modifier
                .fillMaxWidth()
                .height(DimensionUtils.dp(0.5f))
                .background(if (selected) titleColor else background, RectangleShape)
        )
    }
}
