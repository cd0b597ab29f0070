/*
 * Supplies one dropdown menu entry for a news type. Clicking it calls MenuDismiss with the cell
 * data and the shared expanded state, and NewsTypeMenuItem draws its body.
 */
package ui.cell

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.brivotor.core.domain.cellmodel.CellData
import com.brivotor.core.domain.model.Config

class NewsTypeMenuContent(
    private val data: CellData,
    private val expanded: MutableState<Boolean>,
    private val newsType: Config.NewsType
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        DropdownMenuItem(
            onClick = {
                MenuDismiss(data, expanded)
            }
        ) {
            // It is invoked with this item's row receiver as its scope.
            NewsTypeMenuItem(newsType).invoke(this)
        }
    }
}
