/*
 * Holds one Data value so that each invoke draws NewsCell for the given cell with that same data.
 */
package app.notification

import androidx.compose.runtime.Composable
import com.brivotor.core.domain.cellmodel.CellData
import com.brivotor.core.domain.model.Data
import ui.cell.NewsCell

internal class CellDataLambda(
    private val data: Data
) {
    @Composable
    operator fun invoke(cellData: CellData) {
        NewsCell(cellData, data)
    }
}
