/*
 * Builds the drawer's list and routes its taps. Text rows and image items both end in
 * onMenuItemClick, which closes the drawer through the caller's coroutine scope and hands the
 * item's link on. The selected row lives in a MutableIntState owned by the caller, so the
 * highlight stays the same while the drawer closes and opens again. BookmarkCountEffect is
 * separate: it rereads the stored bookmarks and writes their count into the caller's notification
 * state whenever the drawer changes state.
 */
package app.ui.drawer

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.material.DrawerState as AppDrawerState
import app.constants.AdPlacementType
import app.helper.AppHelpers
import app.helper.AppHelpers.handleExternalLink
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalTypography
import com.brivotor.core.App
import com.brivotor.core.domain.cellmodel.ClickItemData
import com.brivotor.core.domain.model.MenuItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The drawer's list: plain entries as text rows (the selected one highlighted), then the
 * horizontal grid as a row of images, the grid items two by two, and the single images full width.
 */
@Composable
fun MenuItemsContent(
    listState: LazyListState,
    selectedIndex: MutableIntState,
    horizontalGrid: List<MenuItem>,
    leftMenu: List<MenuItem>,
    grid: List<MenuItem>,
    singleImage: List<MenuItem>,
    items: List<MenuItem>,
    scope: CoroutineScope,
    drawerState: AppDrawerState
) {
    // The sections always come in this order: text rows, one row for the horizontal grid, grid
    // pairs, then single images.
    LazyColumn(state = listState, modifier = Modifier.fillMaxWidth()) {
        // The index counts positions in leftMenu only, so the image sections never move the
        // highlight.
        itemsIndexed(leftMenu) { index, item ->
            val selected = selectedIndex.intValue == index
            Text(
                text = item.title,
                color = if (selected) LocalAppColors.current.selected else LocalAppColors.current.textColor,
                style = LocalTypography.current.body,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(if (selected) LocalAppColors.current.row else LocalAppColors.current.background)
                    .clickable {
                        // Writing the shared state recomposes every row that reads it, so the old
                        // row loses its highlight and the tapped one gains it.
                        selectedIndex.intValue = index
                        onMenuItemClick(item, scope, drawerState)
                    }
                    .padding(horizontal = 5.dp, vertical = 3.dp)
            )
        }
        // The whole horizontal grid is one item of the column that scrolls sideways inside its own
        // LazyRow; with no entries, no item is added.
        if (horizontalGrid.isNotEmpty()) item {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                items(horizontalGrid) { item -> MenuImage(item, scope, drawerState, Modifier.size(30.dp)) }
            }
        }
        // chunked(2) pairs the items: five items give [a, b], [c, d], [e]. weight(1f) splits the
        // row evenly, so a lone last item takes the full width and, being square, comes out twice
        // as tall.
        items(grid.chunked(2)) { pair ->
            Row(horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.CenterVertically) {
                pair.forEach { item -> MenuImage(item, scope, drawerState, Modifier.weight(1f).aspectRatio(1f)) }
            }
        }
        items(singleImage) { item -> MenuImage(item, scope, drawerState, Modifier.fillMaxWidth()) }
    }
}

/**
 * The image form of a menu entry: a tap goes through onMenuItemClick like a text row but leaves
 * selectedIndex as it is.
 */
@Composable
private fun MenuImage(item: MenuItem, scope: CoroutineScope, drawerState: AppDrawerState, modifier: Modifier) {
    Image(
        painter = AppHelpers.imagePainter(item.image),
        contentDescription = item.title,
        contentScale = ContentScale.Fit,
        modifier = modifier.clickable { onMenuItemClick(item, scope, drawerState) }
    )
}

/** Closes the drawer and opens the item's link. */
fun onMenuItemClick(item: MenuItem, scope: CoroutineScope, drawerState: AppDrawerState) {
    // close() suspends while the drawer animates, so it runs in the scope and the link is handled
    // at once, without waiting for the drawer to shut.
    scope.launch { drawerState.close() }
    handleExternalLink(ClickItemData(title = item.title, external = item.external))
}

/** Social icons open their links as any menu item does. */
fun onSocialItemClick(item: MenuItem, scope: CoroutineScope, drawerState: AppDrawerState) {
    onMenuItemClick(item, scope, drawerState)
}

/**
 * Counts the bookmarks each time the drawer opens or closes. They are stored as "12","34", under
 * BOOKMARK_AGENDA_NEW.
 */
@Composable
fun BookmarkCountEffect(drawerState: AppDrawerState, notificationCount: MutableIntState) {
    LaunchedEffect(drawerState.currentValue) {
        val stored = App.instance().getSharedPreferences("sp_${AdPlacementType.current().name}", Context.MODE_PRIVATE)
            .getString("BOOKMARK_AGENDA_NEW", "") ?: ""
        // The string is split on commas and blanks are dropped: "12,34" gives 2, and an empty or
        // missing value gives [""], so 0.
        notificationCount.intValue = stored.split(",").count { it.isNotBlank() }
    }
}
