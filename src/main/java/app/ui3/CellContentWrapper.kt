/*
 * Displays one cell by passing its data and nullable selection flag to CellContent.
 */
package app.ui3

import androidx.compose.runtime.Composable
import com.brivotor.core.domain.cellmodel.CellData
import ui.cell.CellContent

@Composable
fun CellContentWrapper(cellData: CellData, selected: Boolean?) {
    CellContent(cellData = cellData, selected = selected)
}
