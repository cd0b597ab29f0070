/*
 * Lays out cell content from a CellData in two horizontal variants. Each function hands its data
 * to CellHeader, whose lambda receives the cell data and builds a Row with the image first and a
 * centred text column after it. The column's start padding depends on the image's configured right
 * padding, so the two gaps do not stack. bookmarkedCell can append an ExternalBadge at the row's
 * end, while imageCell never shows a badge.
 */
package ui.cell

import ye.ContentSlot
import app.helper.DimensionUtils
import app.ui.compose.ExternalBadge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brivotor.core.domain.cellmodel.CellData

@Composable
fun <T> bookmarkedCell(data: CellData, contentSlot: ContentSlot<T>) {
    val config = data.config
    // One flag controls two things: whether the column gets a weight and whether the badge is
    // drawn.
    val bookmarkActive = config.cell.bookmarkIsActive
    
    CellHeader(cellData = data) { cellData ->
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Image 
            cellImage(data = cellData)
            
            // Text Column with weight
            // No start padding when the image already has right padding
            val paddingStart = if (config.image.padding.right > 0) 0.dp else DimensionUtils.toDp(4f)
            // End padding is always 4, whether or not a badge follows the column.
            val paddingEnd = DimensionUtils.toDp(4f)
            
            // Because of the weight, the column fills the width left over once the unweighted
            // image and badge are measured.
            Column(
                modifier = Modifier
                    .weight(if (bookmarkActive) 0.7f else 1.0f, true)
                    .padding(start = paddingStart, end = paddingEnd),
                verticalArrangement = Arrangement.spacedBy(DimensionUtils.toDp(2.0f), Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Title comes before text here, which is the reverse of imageCell.
                cellTitle(cellData)
                cellText(cellData, null) 
            }
            
            // The badge comes after the weighted column, so it is pushed to the end of the row.
            if (bookmarkActive) {
                ExternalBadge(cellData, contentSlot)
            }
        }
    }
}

/**
 * The text column has no weight, so it only takes its content's width.
 */
@Composable
fun imageCell(data: CellData) {
    val config = data.config
    CellHeader(cellData = data) { cellData ->
         Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
             // Image 
            cellImage(data = cellData)
            
            // Text Column
            // No start padding when the image already has right padding
            val paddingStart = if (config.image.padding.right > 0) 0.dp else DimensionUtils.toDp(4f)
            val paddingEnd = DimensionUtils.toDp(4f)
            
            Column(
                modifier = Modifier.padding(start = paddingStart, end = paddingEnd),
                verticalArrangement = Arrangement.spacedBy(DimensionUtils.toDp(2.0f), Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Text is placed above the title.
                cellText(cellData, null)
                cellTitle(cellData)
            }
        }
    }
}
