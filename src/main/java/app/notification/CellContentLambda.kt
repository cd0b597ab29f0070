/*
 * Exposes bookmarkedCell as a callable composable object that reuses one content slot for every
 * cell.
 */
package app.notification

import androidx.compose.runtime.Composable
import com.brivotor.core.domain.cellmodel.CellData
import ui.cell.bookmarkedCell
import ye.ContentSlot

internal class CellContentLambda(
    private val content: ContentSlot<Any>
) {
    @Composable
    operator fun invoke(cellData: CellData) {
        bookmarkedCell(cellData, content)
    }
}
