package ui.cell

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.brivotor.core.domain.cellmodel.CellData

/**
 * Wraps showModified as a lambda and forwards the changed flags stored at construction.
 */
internal class CellModifierContent(
    private val data: CellData,
    private val modifier: Modifier,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        CellContentKt.showModified(data, modifier, composer, changed)
    }
}
