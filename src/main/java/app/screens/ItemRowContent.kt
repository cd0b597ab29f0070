/*
 * Draws a full-width bottom bar row from DefaultFilters.defaultTypes, one column per entry with a
 * tinted icon above its label. An entry counts as selected when its key matches the current route
 * url, and that flag picks the colour for both the icon and the text. Each column's click handler
 * comes from ItemClickAction, which receives the selection flag, the stored coroutine scope and
 * the entry.
 */
package app.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import kotlinx.coroutines.CoroutineScope
import app.ui.theme.AppColors
import app.ui.theme.FontUtils
import app.ui.theme.ThemeLocals
import app.modifier.clickAction
import app.di.DefaultFilters
import app.util.bottomBarHeight
import app.util.scaledDp

class ItemRowContent(
    private val theme: AppColors,
    private val url: String?,
    private val scope: CoroutineScope
) {
    /**
     * Declared as an extension on AnimatedVisibilityScope, so it can only be called with such a
     * scope as receiver, for example inside AnimatedVisibility content.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(bottomBarHeight)
                .background(theme.background, RectangleShape),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            DefaultFilters.defaultTypes.forEach { item ->
                val isSelected = item.key == url?.replace("/{external}", "")?.replace("/{apiLink}", "")
                // Colours come from the ThemeLocals composition local; the theme field only
                // supplies the row background.
                val iconColor = if (isSelected) ThemeLocals.localColors.current.selected else ThemeLocals.localColors.current.unselected

                // Each column is 20 scaled dp wide and gets a click action built anew for its
                // entry on every recomposition.
                Column(
                    modifier = Modifier
                        .width(20f.scaledDp)
                        .clickAction(
                            ItemClickAction(
                                selected = isSelected,
                                scope = scope,
                                item = item,
                            )
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The label doubles as the icon's content description.
                    Image(
                        painter = painterResource(item.icon),
                        contentDescription = item.label,
                        modifier = Modifier.size(7f.scaledDp),
                        colorFilter = ColorFilter.tint(iconColor),
                        contentScale = ContentScale.Inside
                    )
                    Text(
                        text = item.label,
                        style = FontUtils.localTypography.current.labelStyle,
                        color = iconColor,
                    )
                }
            }
        }
    }
}
