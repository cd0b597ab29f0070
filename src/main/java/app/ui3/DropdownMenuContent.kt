/*
 * Draws the anchor row of an exposed dropdown and its popup menu for a FixtureViewModel. The row
 * shows the text returned by getApiLinks, or an empty string when that is null, next to a
 * down-arrow icon tinted with the theme's text colour. The popup's visibility follows the caller's
 * expandedState, and a dismiss request sets that state to false. The menu items come from
 * DropdownItemContent, which receives the same state and view model. The file-level opt-in covers
 * the experimental Material dropdown APIs used here.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.di.DrawableIds
import app.helper.DimensionUtils
import app.livescore.FixtureViewModel
import app.ui.theme.FontUtils
import app.ui.theme.ThemeLocals

class DropdownMenuContent(
    private val expandedState: MutableState<Boolean>,
    private val dropdownViewModel: FixtureViewModel,
    ) {
    @Composable
    operator fun invoke(boxScope: ExposedDropdownMenuBoxScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DimensionUtils.dp(3f), vertical = DimensionUtils.dp(2f)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val city = dropdownViewModel.getApiLinks() ?: ""
            // Long values are cut to a single line ending in an ellipsis, so the row keeps its
            // height whatever the text length.
            Text(
                city,
                color = ThemeLocals.LocalAppColors.current.textColor,
                fontSize = DimensionUtils.sp(DimensionUtils.dp(3.5f)),
                fontFamily = FontUtils.fontFamily("regular"),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(Modifier.width(DimensionUtils.dp(1.25f)))
            Image(
                painter = painterResource(id = DrawableIds.live_score_down),
                contentDescription = "",
                modifier = Modifier.size(DimensionUtils.dp(3.2f)),
                colorFilter = ColorFilter.tint(color = ThemeLocals.LocalAppColors.current.textColor)
            )
        }
        // The popup has a fixed width from DimensionUtils.dp(40f) and does not take the anchor
        // row's width.
        boxScope.ExposedDropdownMenu(
            expanded = expandedState.value,
            onDismissRequest = {
                expandedState.value = false
            },
            modifier = Modifier
                .width(DimensionUtils.dp(40f))
                .background(color = ThemeLocals.LocalAppColors.current.backgroundColor, shape = RectangleShape)
        ) {
            DropdownItemContent(
                expandedState,
                dropdownViewModel
            )
        }
    }
}
