package ui.cell

import androidx.compose.runtime.Composable
import com.brivotor.core.domain.cellmodel.CellData

@Composable
fun RenderCell(data: CellData) {
    val config = data.config
    // Called directly in the composable body, so it runs on every recomposition.
    ViewPlayEvent(data, type = CompleteEvent.defaultValue)
}
