/*
 * Handles an item click in three steps: it closes the dialog, passes the label and item id to the
 * server sync helper, then opens an external link built from the item's app number.
 */
package app.ui2

import app.helper.AppHelpers
import app.model.ItemModel
import app.notification.ClickCallback
import com.brivotor.core.App
import com.brivotor.core.domain.cellmodel.ClickItemData
import kotlin.jvm.internal.Ref

class ItemClickAction(
    private val label: String,
    private val itemState: Ref.ObjectRef<ItemModel?>,
    private val onClick: ClickCallback
) : () -> Unit {
    override fun invoke() {
        App.getInstance().dialogController.dismiss()
        // With no item, the id sent is 0.
        AppHelpers.syncWithServer(label, itemState.element?.itemId ?: 0L, onClick)

        // Only the second constructor argument is set; the rest use their defaults.
        val data = ClickItemData(
            external = itemState.element?.appNumber.toString()
        )
        AppHelpers.handleExternalLink(data)
    }
}
