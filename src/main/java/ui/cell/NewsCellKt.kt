/*
 * Draws one news entry as a clickable cell: a row holding the podcast icon and the title, with a
 * thin divider below it. The click data is built up front from the card and from every item in
 * allData.news. The content lambda draws from the cell value c that ViewPlayEvent.ClickableCell
 * passes back.
 */
package ui.cell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.di.DrawableIds
import app.helper.DimensionUtils
import app.media.PlaylistItem
import app.constants.ExternalType
import app.ui.compose.ThemedSurface
import app.ui.palette.ColorPalette
import app.util.StringUtils

import com.brivotor.core.domain.cellmodel.CellData
import com.brivotor.core.domain.cellmodel.ClickItemData
import com.brivotor.core.domain.model.Data

@Composable
fun NewsCell(cellData: CellData, allData: Data) {
    val config = cellData.config

    // When allData.news is null, both the link list and the playlist are null. Otherwise an item
    // with no external link adds an empty string, so both lists keep one entry per news item, in
    // the same order.
    ViewPlayEvent.ClickableCell(cellData, ClickItemData(cellData.cardData.title ?: "", cellData.cardData.external,allData.news?.map { it.external ?: "" }, null, null, allData.news?.map {
        // Missing text fields become empty strings, and each link goes through
        // StringUtils.ensureSuffix with the MP3 extension.
        PlaylistItem(
            title = it.title ?: "",
            description = it.categoryName ?: "",
            image = it.image ?: "",
            external = StringUtils.ensureSuffix(it.external ?: "", ExternalType.MP3.extension()),
        )
    }, null)){ c ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row (
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CellIcon(c.config, DrawableIds.svg_podcast_icon)
                ThemedSurface (
                    // No start padding when the image already has right padding
                    modifier = Modifier.padding(
                        start = if (config.image.padding.right > 0) 0.dp else DimensionUtils.scaled(4f).dp,
                        end = DimensionUtils.scaled(4f).dp
                    )
                ) {
                    CellTitle(c)
                }
            }
            // The image's left padding is applied on both sides of the divider, and its height is
            // a scaled half unit.
            Divider(
                modifier = Modifier
                    .padding(horizontal = DimensionUtils.scaledFromInt(c.config.image.padding.left).dp)
                    .height(DimensionUtils.scaled(0.5f).dp),
                color = ColorPalette.dividerColor
            )
        }
    }
}
