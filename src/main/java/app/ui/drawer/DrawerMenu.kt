/*
 * Builds the navigation drawer from the menu models held in AppState. DrawerContent scans
 * AppState.items for the main, settings and social menu lists and stacks them in a full-height
 * column: the main section fills the remaining height, then a divider, then a settings row and a
 * social row, each shown only when its list is non-empty. MenuItemsSection sorts its items by type
 * string and passes them, with list and selection state kept across recompositions, to
 * MenuItemsContent. Taps in the rows go to onMenuItemClick or onSocialItemClick with the drawer
 * state and a coroutine scope.
 */
package app.ui.drawer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.DrawerState as AppDrawerState
import app.helper.AppHelpers
import app.helper.DimensionUtils
import common.ColorHelpers
import common.DrawerDimens
import app.ui.compose.ThemedSurface
import app.di.AppState
import app.constants.ExternalType
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalTypography as ThemeTypography
import app.ui.theme.fontFamily
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.MenuItem
import kotlinx.coroutines.CoroutineScope

@Composable
fun MenuItemsSection(
    items: List<MenuItem>,
    scope: CoroutineScope,
    drawerState: AppDrawerState,
    modifier: Modifier
) {
    val listState = rememberLazyListState()
    // Starts at -1, which matches no list position; remember keeps the value across recompositions
    // of this section.
    val selectedIndex = remember { mutableIntStateOf(-1) }

    // Plain list entries exclude the grid-like types, which get their own sections.
    val leftMenu = items.filter { it.type != "grid" && it.type != "singleImage" && it.type != "horizontalGrid" }
    // Together with leftMenu, each item lands in exactly one list: for types "grid", "link" and
    // "singleImage", grid and singleImage get one item each and leftMenu gets the "link" item,
    // while items still carries all three.
    val grid = items.filter { it.type == "grid" }
    val singleImage = items.filter { it.type == "singleImage" }
    val horizontalGrid = items.filter { it.type == "horizontalGrid" }

    ThemedSurface(modifier) {
        MenuItemsContent(
            listState = listState, selectedIndex = selectedIndex,
            horizontalGrid = horizontalGrid,
            leftMenu = leftMenu, grid = grid, singleImage = singleImage,
            items = items,
            scope = scope, drawerState = drawerState
        )
    }
}

@Composable
fun DrawerContent(
    drawerState: AppDrawerState
) {
    val scope = rememberCoroutineScope()

    var config: Config? = Config()
    var settingsConfig: Config? = Config()
    var leftMenuItems: List<MenuItem> = ArrayList()
    var leftMenuSettingItems: List<MenuItem> = ArrayList()
    var leftMenuSocialItems: List<MenuItem> = ArrayList()
    // Stays null unless a social model carries a config, and SocialIconsRow draws nothing for a
    // null config.
    var socialConfig: Config? = null

    // The when takes only the first non-null branch, so a model with both leftMenu and
    // leftMenuSocial adds only its main menu; a later model of the same kind replaces an earlier
    // one's list.
    AppState.items.forEach { model ->
        when {
            model.leftMenu != null -> {
                leftMenuItems = model.leftMenu
                config = model.config
            }
            model.leftMenuSocial != null -> {
                leftMenuSocialItems = model.leftMenuSocial
                // Only a non-null config is copied, so a later social model without a config keeps
                // the config found earlier.
                model.config?.let { socialConfig = it }
            }
            model.leftMenuSettings != null -> {
                leftMenuSettingItems = model.leftMenuSettings
                settingsConfig = model.config
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxHeight()
            .width(DrawerDimens.Width)
            .background(LocalAppColors.current.background),
        verticalArrangement = Arrangement.SpaceEvenly
    ) {
        Spacer(Modifier.height(5.dp))

        // This is the column's only weighted child, so with fill set it takes all height left
        // after the spacer, divider and bottom rows.
        MenuItemsSection(leftMenuItems, scope, drawerState, Modifier.weight(6f, true))

        Divider(color = LocalAppColors.current.divider, thickness = 0.25.dp)

        if (leftMenuSettingItems.isNotEmpty()) MenuItemRow(scope, drawerState, leftMenuSettingItems)
        if (leftMenuSocialItems.isNotEmpty()) SocialIconsRow(socialConfig, drawerState, leftMenuSocialItems)
    }
}

@Composable
fun MenuItemRow(scope: CoroutineScope, drawerState: AppDrawerState, items: List<MenuItem>) {
    // The row is fixed at 7.dp high, and its entries sit centered with 7.5.dp gaps.
    Row(
        modifier = Modifier.height(7.dp).fillMaxWidth().background(LocalAppColors.current.row),
        horizontalArrangement = Arrangement.spacedBy(7.5.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        items.forEach { item ->
            Row(
                modifier = Modifier.clickable { onMenuItemClick(item, scope, drawerState) },
                horizontalArrangement = Arrangement.spacedBy(1.5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Bookmark entries get a badge showing a count; other entries draw a plain sized
                // icon.
                if (item.external.contains(ExternalType.BOOKMARK_ARTICLE.value)) {
                    // The count starts at 0 and is handed to BookmarkCountEffect as mutable state.
                    // Reading intValue in the badge recomposes the text whenever that state
                    // changes.
                    val notificationCount = remember { mutableIntStateOf(0) }
                    Box {
                        ThemedSurface {
                            BookmarkCountEffect(drawerState, notificationCount)
                        }
                        BadgedBox(
                            badge = {
                                Badge {
                                    Text(text = notificationCount.intValue.toString())
                                }
                            }
                        ) {
                            Icon(
                                painter = AppHelpers.painter(item.image),
                                contentDescription = "",
                                tint = LocalAppColors.current.icon
                            )
                        }
                    }
                } else {
                    val painter = AppHelpers.painter(item.image)
                    Icon(
                        painter = painter,
                        contentDescription = "",
                        modifier = Modifier.size(7.dp),
                        tint = LocalAppColors.current.icon
                    )
                }
                // The title is drawn only when it is non-empty and titleType is not "hideTitle",
                // so an entry can show just its icon.
                if (item.title.isNotEmpty() && item.titleType != "hideTitle") {
                    Text(text = item.title, color = LocalAppColors.current.icon, style = ThemeTypography.current.body)
                }
            }
        }
    }
}

@Composable
fun SocialIconsRow(config: Config?, drawerState: AppDrawerState, items: List<MenuItem>) {
    // A null config returns before any layout is emitted, so the row takes no space.
    if (config == null) return
    // Clicks in this row use a scope created here, not the one DrawerContent passes to the other
    // rows.
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(21.dp)
            .background(LocalAppColors.current.socialBackground),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.heightIn(min = 2.dp))

        Row(
            horizontalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            items.forEach { item ->
                val painter = AppHelpers.imagePainter(item.image)
                // The tint filter recolors every social image with the socialIcon color, whatever
                // colors its source has.
                Image(
                    painter = painter,
                    contentDescription = "",
                    modifier = Modifier.size(6.dp).clickable { onSocialItemClick(item, scope, drawerState) },
                    colorFilter = ColorFilter.tint(LocalAppColors.current.socialIcon)
                )
            }
        }

        // The min-height spacers keep at least 2.dp between the icons, the title and the edges of
        // the 21.dp column.
        Spacer(Modifier.heightIn(min = 2.dp))

        // All title styling comes from config.widgetTitle; the color is resolved from its dark and
        // light values, and the line height is derived from the same font size.
        Text(
            text = config.widgetTitle.text,
            color = ColorHelpers.color(config.widgetTitle.fontColorDark, config.widgetTitle.fontColorLight),
            fontSize = config.widgetTitle.fontSize.sp,
            fontFamily = fontFamily(config.widgetTitle.fontType),
            lineHeight = DimensionUtils.lineHeight(config.widgetTitle.fontSize.sp),
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.heightIn(min = 2.dp))
    }
}
