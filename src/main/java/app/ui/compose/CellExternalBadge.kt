/*
 * Shows a tappable bookmark icon for a cell, but only when its card's external list is non-null
 * and non-empty. Tapping the icon sets a remembered flag, and that flag brings
 * ExternalContentSheet into the composition. The sheet receives the same flag object, along with
 * the typography and app colors read here from composition locals and the slot.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.helper.DimensionUtils
import com.brivotor.core.R
import ye.ContentSlot
import app.ui.modifier.noRippleClickable
import app.ui.theme.ThemeLocals
import app.ui.theme.ThemeManager
import com.brivotor.core.domain.cellmodel.CellData

@Composable
fun <T> ExternalBadge(cellData: CellData, slot: ContentSlot<T>) {

    val typography = ThemeLocals.typography.current

    val appColors = ThemeManager.appColors.current

    val external = cellData.cardData.external

    external?.let {

        if (it.isNotEmpty()) {

            // Remembered per composition, so the open state survives recomposition but resets if
            // the badge leaves and re-enters the composition.
            val showBottomSheet = remember { mutableStateOf(false) }

            ThemedSurface {

                Image(painterResource(R.drawable.svg_bookmark_agenda_selected) , "",
                    modifier = Modifier
                        .padding(end = DimensionUtils.scaledDp(3F))
                        .size(
                            width = DimensionUtils.scaledDp(9F),
                            height = DimensionUtils.scaledDp(15F)
                        ).noRippleClickable {
                            showBottomSheet.value = true
                        }
                )

                if (showBottomSheet.value) {

                    // Only the sheet's subtree sees primary as Unspecified; the rest of the theme
                    // is copied unchanged.
                    MaterialTheme(
                        colors = MaterialTheme.colors.copy(primary = Color.Unspecified)
                    ) {
                        ExternalContentSheet(showBottomSheet, it, typography, appColors, slot)
                    }
                }
            }
        }
    }
}
