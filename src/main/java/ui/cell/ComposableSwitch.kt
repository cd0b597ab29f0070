/*
 * Chooses among the cell menu, a header placeholder and an info bar cell by integer state, casting
 * the two untyped arguments to the types the chosen branch expects.
 */
package ui.cell

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.LinearGradient
import com.brivotor.core.domain.cellmodel.CellData
import com.brivotor.core.domain.model.InfoBar
import app.livescore.ConfigViewModel
import app.ui.compose.PlaceholderScreens
import app.ui3.InfoWidgets

@Composable
fun ComposableSwitch(
    state: Int,
    param0: Any,
    param1: Any
) {
    // States other than 0 and 1 fall through to the info bar branch.
    when (state) {
        0 -> CellContentKt.showMenu(param0 as CellData, param1 as Modifier)
        1 -> PlaceholderScreens.headerPlaceholder(param0 as LinearGradient, param1 as Modifier)
        else -> InfoWidgets.InfoBarCell(param0 as InfoBar, param1 as ConfigViewModel)
    }
}
