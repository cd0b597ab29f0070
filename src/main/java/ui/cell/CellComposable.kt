package ui.cell

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.brivotor.core.domain.cellmodel.CellData
import com.brivotor.core.domain.cellmodel.ClickItemData

// Recomposes CellHeader with the captured arguments
class CellComposable(
    private val cellData: com.brivotor.core.domain.cellmodel.CellData,
    private val clickItemData: ClickItemData,
    private val content: @Composable() ((com.brivotor.core.domain.cellmodel.CellData) -> Unit)?,
    private val `$changed`: Int,
    private val `$default`: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * The stored flags are reused with their lowest bit set and passed through updateChangedFlags,
     * while the incoming changed value is ignored.
     */
    public override fun invoke(composer: Composer?, changed: Int) {
        CellHeader(
            cellData = cellData,
            clickItemData = clickItemData,
            content = content,
            `$composer` = composer,
            `$changed` = updateChangedFlags(`$changed`.or(other = 1)),
            `$default` = `$default`
        )
    }
}
