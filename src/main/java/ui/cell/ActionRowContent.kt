/*
 * Lays out an optional vertical badge followed by the cell content in one row, packaged as a
 * composable function object. The badge and the content share fontSizeState, so each write from
 * CellContent recomposes the badge with a new pixel height, converted through pxToDp.
 */
package ui.cell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier

import com.brivotor.core.domain.cellmodel.CellData
import com.brivotor.core.domain.model.Config

import kotlin.jvm.internal.Ref

import util.pxToDp
import util.scaledDp

class ActionRowContent(
    val showBadge: Ref.BooleanRef,
    val config: Config,
    val cellData: CellData,
    val fontSizeState: MutableIntState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            horizontalArrangement = Arrangement.spacedBy(scaledDp(1.5f))
        ) {
            // showBadge is a plain Ref rather than Compose state, so changing it alone does not
            // recompose this row; its value is only read when something else triggers
            // recomposition.
            if (showBadge.element) {
                CellBadge(
                    modifier = Modifier.height(pxToDp(fontSizeState.intValue)),
                    config = config,
                    isVertical = true
                )
            }
            // The content reports a size that the badge above uses as its height
            CellContent(cellData) { fontSizeState.intValue = it }
        }
    }
}
