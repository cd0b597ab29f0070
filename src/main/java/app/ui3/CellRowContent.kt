/*
 * Renders one cell as a vertically centred row with an optional image, followed by a column
 * holding the title and then the details. The image is shown unless hideImage is true. The
 * column's start padding depends on whether the image is shown and whether it already has right
 * padding.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.helper.DimensionUtils
import ui.cell.CellDetails
import ui.cell.CellImage
import ui.cell.CellTitle
import com.brivotor.core.domain.cellmodel.CellData

class CellRowContent(private val hideImage: Boolean?) {
    @Composable
    operator fun invoke(cellData: CellData) {
        val config = cellData.config
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null hideImage counts as false, so the image is drawn by default.
            if (hideImage == null || hideImage == false) {
                CellImage(cellData)
            }
            val arrangement = Arrangement.spacedBy(DimensionUtils.dp(0f), Alignment.CenterVertically)
            // Example: with the image shown and config.image.padding.right of 0, the column gets
            // DimensionUtils.dp(3f) of start padding. A right padding of 2 gives none.
            val modifier = if (hideImage == null || hideImage == false) {
                // No extra start padding when the image already has right padding
                Modifier.padding(start = if (config.image.padding.right > 0) 0.dp else DimensionUtils.dp(3f))
            } else {
                Modifier.padding(start = 0.dp)
            }
            Column(
                modifier = modifier,
                verticalArrangement = arrangement,
                horizontalAlignment = Alignment.Start
            ) {
                CellTitle(cellData)
                CellDetails(cellData)
            }
        }
    }
}
