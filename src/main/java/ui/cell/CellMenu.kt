/*
 * Shows a dropdown menu for one cell, coloured from the shared config and opened or closed by a
 * MutableState that the caller owns. Dismissing the menu hands that state to ResetStateAction. The
 * items come from NewsTypeMenuContent for the given cell and news type.
 */
package ui.cell

import androidx.compose.material.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.brivotor.core.domain.cellmodel.CellData
import com.brivotor.core.domain.model.Config
import kotlin.jvm.internal.Ref
import app.helper.themedBackground

@Composable
internal fun CellMenu(configRef: Ref.ObjectRef<Config>, menuExpanded: MutableState<Boolean>, cellData: CellData, newsType: Config.NewsType) {
    val zero = 0
    // A zero offset places the menu directly at its anchor.
    val menuOffset = DpOffset(zero.dp, zero.dp)
    // Reading the value here makes this composable recompose whenever the open flag changes.
    val expanded = menuExpanded.value
    // Menu background follows the cell's dark/light colours from the current config
    val menuModifier: Modifier =
        Modifier.themedBackground(configRef.element.cell.bgColorDark, configRef.element.cell.bgColorLight)
    // remember has no keys, so the action is built once and keeps the first menuExpanded it
    // received.
    val onDismiss = remember { ResetStateAction(menuExpanded) }
    DropdownMenu(expanded, onDismiss, menuModifier, menuOffset) {
        // The content lambda runs with the dropdown's ColumnScope as its receiver.
        NewsTypeMenuContent(cellData, menuExpanded, newsType).invoke(this)
    }
}
