/*
 * Lays out three cell variants: news, widget and image. All three share one shape: a
 * ViewPlayEvent.CellContainer wraps a Column whose first child is a Row that starts with
 * CellTopRow and then holds a padded text block, and whose last child is a full-width CellImage.
 * Each function reads `config` from the incoming data once and uses it for the padding and weight
 * choices. The parts inside receive the `cellData` that the container passes back. The variants
 * differ in what the text block holds and in its alignment and spacing.
 */
package ui.cell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.di.AppState
import com.brivotor.core.domain.cellmodel.CellData
import app.helper.sdp

@Composable
fun renderNewsCell(data: CellData) {
    // `config` is read from `data`, not from the container's `cellData`, so the padding choices
    // and the image below follow the outer data's config.
    val config = data.config

    ViewPlayEvent.CellContainer(data) { cellData ->
        Column(
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CellTopRow(cellData)

                // No extra start gap when the image already carries its own right padding
                val leftPadding = if (config.image.padding.right > 0) 0.dp else 4f.sdp
                // The middle, date and footer parts stack in this order with 2f.sdp between them,
                // and the group is centered vertically in the row.
                Column(
                    modifier = Modifier.padding(
                        start = leftPadding,
                        end = 4f.sdp
                    ),
                    verticalArrangement = Arrangement.spacedBy(2f.sdp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CellMiddle(cellData)
                    CellDate(cellData)
                    CellFooter(cellData, null)
                }
            }
            // This comes after the Row in the SpaceBetween Column, so the image sits below the top
            // row and spans the cell width.
            CellImage(
                modifier = Modifier.fillMaxWidth(),
                config = config
            )
        }
    }
}

@Composable
fun renderWidgetCell(data: CellData) {
    val config = data.config

    ViewPlayEvent.CellContainer(data) { cellData ->
        Column(
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CellTopRow(cellData)

                // No extra start gap when the image already carries its own right padding
                val leftPadding = if (config.image.padding.right > 0) 0.dp else 4f.sdp
                // Here the text block is a full-width Row instead of a Column, split horizontally
                // between the middle content and an optional widget title.
                Row(
                    modifier = Modifier
                        .padding(
                            start = leftPadding,
                            end = 4f.sdp
                        )
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        modifier = Modifier
                            .weight(if (config.widgetMore.text.isEmpty()) 1f else 0.72f),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        CellMiddle(cellData)
                    }

                    // The title shows only when AppState.label is set and does not contain
                    // "author_archive". A null label hides it.
                    if (AppState.label != null && AppState.label?.contains("author_archive") == false) {
                        // This call receives cellData's config and card id, but its text comes
                        // from the outer config's widgetTitle.
                        CellWidgetTitle(cellData.config, config.widgetTitle.text, cellData.cardData.id)
                    }
                }
            }

            CellImage(modifier = Modifier.fillMaxWidth(), config = config)
        }
    }
}

@Composable
fun renderImageCell(data: CellData) {
    val config = data.config
    ViewPlayEvent.CellContainer(data) { cellData ->
        Column(
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Top alignment pins the text block to the top edge of the row, beside CellTopRow.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                CellTopRow(cellData)

                // No extra start gap when the image already carries its own right padding
                val leftPadding = if (config.image.padding.right > 0) 0.dp else 4f.sdp
                // A positive image top padding becomes the block's top offset; for example, a top
                // of 6 gives 6f.sdp. A zero or negative value falls back to 2f.sdp.
                val topPadding = if (config.image.padding.top > 0) config.image.padding.top.toFloat().sdp else 2f.sdp
                Column(
                    modifier = Modifier.padding(
                        start = leftPadding,
                        top = topPadding,
                        end = 4f.sdp
                    ),
                    verticalArrangement = Arrangement.spacedBy(1.5f.sdp, Alignment.Top),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // This variant shows only the middle and date parts, 1.5f.sdp apart and
                    // top-aligned, with no footer.
                    CellMiddle(cellData)
                    CellDate(cellData)
                }
            }
            CellImage(modifier = Modifier.fillMaxWidth(), config = config)
        }
    }
}
