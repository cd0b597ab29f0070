package ui.cell

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brivotor.core.domain.cellmodel.CellData

/**
 * Wraps the cell's badge-and-date row (CellContentKt.showMenu) with the stored modifier.
 */
internal class CellModifierContent(
    private val data: CellData,
    private val modifier: Modifier,
    private val changed: Int
) {
    @Composable
    operator fun invoke() {
        CellContentKt.showMenu(data, modifier)
    }
}
