/*
 * Wraps a cell's data, click data and optional content lambda so that a later composable call can
 * render CellHeader with exactly those values.
 */
package ui.cell

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.brivotor.core.domain.cellmodel.CellData
import com.brivotor.core.domain.cellmodel.ClickItemData

// Recomposes CellHeader with the captured arguments
class CellComposable(
    private val cellData: com.brivotor.core.domain.cellmodel.CellData,
    private val clickItemData: ClickItemData,
    private val content: @Composable() ((com.brivotor.core.domain.cellmodel.CellData) -> Unit)?,
    private val `$changed`: Int,
    private val `$default`: Int,
) {
    /**
     * Must be called from inside a composable context, because it emits CellHeader into the
     * current composition.
     */
    @Composable
    operator fun invoke() {
        CellHeader(
            cellData = cellData,
            clickItemData = clickItemData,
            content = content
        )
    }
}
