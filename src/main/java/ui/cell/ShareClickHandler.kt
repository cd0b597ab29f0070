/*
 * When invoked as a click callback, shares a card's title and URL, using empty strings for missing
 * values.
 */
package ui.cell

import com.brivotor.core.domain.cellmodel.CellData

import util.shareText

class ShareClickHandler(val cellData: CellData) : Function0<Unit> {
    override fun invoke() {
        val title = cellData.cardData.title ?: ""
        val url = cellData.cardData.url ?: ""
        shareText(4, title, url, false)
    }
}
