/*
 * RenderCell passes its data straight to CellView. CellView wraps a full-size box in
 * ViewPlayEvent.ClickableCell and stacks the cell's title above its details.
 */
package ui.cell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.helper.DimensionUtils
import com.brivotor.core.domain.cellmodel.CellData

@Composable
fun RenderCell(data: CellData) {
    val config = data.config
    CellView(data)
}

@Composable
fun CellView(cellData: CellData) {
    ViewPlayEvent.ClickableCell(cellData){ c ->
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // The 4-unit padding and 2-unit spacing go through DimensionUtils.scaled before they
            // become dp.
            Column(
                modifier = Modifier.padding(DimensionUtils.scaled(4.0f).dp),
                verticalArrangement = Arrangement.spacedBy(DimensionUtils.scaled(2.0f).dp)
            ) {
                // The title comes first, so it sits above the details in the column.
                CellTitle(cellData)
                CellDetails(cellData, null)
            }
        }
    }
}
