package ui.cell

import app.helper.AppHelpers

import com.brivotor.core.domain.cellmodel.CellData
import com.brivotor.core.domain.cellmodel.ClickItemData
import com.brivotor.core.domain.model.Config

/**
 * Implementing Function0<Unit> lets an instance be passed anywhere a () -> Unit click handler is
 * expected.
 */
class ClickAction(
    val clickItem: ClickItemData?,
    val cellData: CellData,
    val config: Config
) : Function0<Unit> {
    override fun invoke() {
        // A supplied item is used as is, without card data merged in.
        var cellItem = clickItem
        // Without a given item, build one from the card; the external list only goes along when the slider is enabled
        if (cellItem == null){
            cellItem = ClickItemData(
                title = cellData.cardData.title ?: "",
                external = cellData.cardData.external,
                externalList = if (config.widget.isOpenSlider) cellData.externalList else null,
            )
        }
        AppHelpers.handleExternalLink(cellItem)
    }
}
