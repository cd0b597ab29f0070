/*
 * Draws the collapsed face of an exposed dropdown and its menu, for use inside an
 * ExposedDropdownMenuBoxScope. The face is one row: the model's selected group title and a
 * down-arrow icon. The menu's visibility follows the caller-owned expanded state. The same state
 * and model go to DropdownItemsContent, which fills the menu, so both this function and the items
 * read and write one shared flag.
 */
package app.ui3

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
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
import androidx.compose.runtime.remember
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

@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun ExposedDropdownMenuBoxScope.DropdownContent(
    expanded: MutableState<Boolean>,
    model: FixtureViewModel,
) {
    Row(
        Modifier
            .fillMaxWidth(1F)
            .padding(vertical = DimensionUtils.scaledDp(1.25f), horizontal = DimensionUtils.scaledDp(2.5f)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null title shows as an empty string. weight(1f) gives the text only the width left
        // after the spacer and icon, so the arrow stays pinned at the end. softWrap false and
        // Visible overflow keep the title on one line, and basicMarquee scrolls that line with an
        // iteration count of Int.MAX_VALUE.
        Text(
            model.selectedGroupTitle() ?: "",
            Modifier
                .weight(1f)
                .basicMarquee(iterations = Int.MAX_VALUE),
            color = ThemeLocals.LocalColors.current.textPrimary,
            fontSize = DimensionUtils.dpToSp(DimensionUtils.scaledDp(3.5F)),
            fontFamily = FontUtils.fontFamily("bold"),
            overflow = TextOverflow.Visible,
            softWrap = false,
            maxLines = 1
        )
        Spacer(Modifier.width(DimensionUtils.scaledDp(1.25f)))
        // The arrow is tinted with the same textPrimary colour as the title, so both follow the
        // theme together. The empty contentDescription leaves accessibility services with no label
        // to read.
        Image(
            painter = painterResource(DrawableIds.live_score_down),
            contentDescription = "",
            modifier = Modifier.size(DimensionUtils.scaledDp(3.2f)),
            colorFilter = ColorFilter.tint(color = ThemeLocals.LocalColors.current.textPrimary)
        )
    }
    // remember keyed on the expanded state object keeps the same dismiss lambda across
    // recompositions until a different state is passed in. Dismissing only sets the flag to false,
    // and the menu then closes on the next recomposition.
    ExposedDropdownMenu(
        expanded = expanded.value,
        onDismissRequest = remember(expanded) { { expanded.value = false } },
        modifier = Modifier
            .width(DimensionUtils.widthFraction(0.40f))
            .background(ThemeLocals.LocalColors.current.menuBackground, RectangleShape)
    ) {
        // The items get the same expanded state and model, so a chosen item can change the
        // selected group and close this menu.
        DropdownItemsContent(expanded, model)
    }
}
