/*
 * Adds a grid of cards to a lazy list: one header item, one item for each row of columnCount
 * cards, and one footer item. The header and footer read their settings from the data's config.
 * Each row receives the full card list, its row index, its own cards, a shared card width and the
 * per-card sub-text URLs.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.helper.addHeader
import app.helper.scaled
import app.helper.trackedItem
import app.helper.vWidth
import com.brivotor.core.domain.cellmodel.CellData
import com.brivotor.core.domain.model.CardData
import com.brivotor.core.domain.model.Data

/**
 * Kartları sütun sayısına göre satırlara bölerek listeye başlık, kart satırları
 * ve alt bilgi olarak ekler.
 */
fun LazyListScope.CardGrid(
    data: Data,
    cards: List<CardData>,
    cellContent: @Composable (CellData) -> Unit
) {
    // Without a config, no items are added at all, including the header and footer.
    val config = data.config ?: return

    // Keeps one entry for every card in the same order as cards, so a row can find a card's URL by
    // index even when external is null.
    val subTextUrls = cards.map { it.external ?: "" }
    val columnCount = config.widget.columnCount
    val widgetPadding = config.widget.padding
    val spacer = config.cell.spacer.scaled()
    // The header counts as visible when either the title has text or its icon is active.
    val isHeaderVisible = config.widgetTitle.text.isNotEmpty() || config.widgetTitle.icon.isActive
    // With several columns, the side paddings and the gaps between columns are taken from the full
    // width before it is split. For example, a width of 360 with scaled paddings of 16 and 16, a
    // scaled spacer of 8 and 3 columns gives (360 - 32 - 16) / 3 = 104.
    val totalWidth = 1f.vWidth
    // Tek sütunda kart genişliği tüm genişliktir
    val cardWidth = if (columnCount <= 1) totalWidth
        else (totalWidth - widgetPadding.left.scaled()
                - widgetPadding.right.scaled() - spacer * (columnCount - 1)) / columnCount
    val titleSpacer = config.widgetTitle.spacer

    //CARD HEADER
    addHeader(showWhenLoading = false) {
        CardGridHeader(config, isHeaderVisible, titleSpacer, widgetPadding)
    }
    //CARD LIST
    cards.chunked(columnCount).forEachIndexed { index, rowCards ->
        trackedItem {
            // The row index and columnCount are passed so the row can work out each card's
            // position in cards.
            CardGridContent(
                config,
                widgetPadding,
                spacer,
                cards,
                columnCount,
                index,
                rowCards,
                cardWidth,
                subTextUrls,
                cellContent
            )
        }
    }
    //CARD FOOTER
    trackedItem {
        // The footer is added after every row, so it always comes last in the list.
        CardGridFooter(config)
    }
}

/** CardGrid called with the list scope as its first argument. */
@JvmName("cardGridIn")
fun CardGrid(scope: LazyListScope, data: Data, cards: List<CardData>, cellContent: @Composable (CellData) -> Unit) =
    scope.CardGrid(data, cards, cellContent)
