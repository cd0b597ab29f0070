/*
 * Each preview passes its CellData to CellHeader with a different named content lambda.
 */
package ui.cell

import androidx.compose.runtime.Composable
import com.brivotor.core.domain.cellmodel.CellData

@Composable
fun showCellStyleOne(data: CellData) {
    CellHeader(cellData = data, content = cellOverlayLambda)
}

@Composable
fun showCellStyleTwo(data: CellData) {
    CellHeader(cellData = data, content = cellPaddedLambda)
}

@Composable
fun showCellStyleThree(data: CellData) {
    CellHeader(cellData = data, content = cellNestedLambda)
}
