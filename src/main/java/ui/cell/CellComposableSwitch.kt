/*
 * Picks one of three composables by an integer state and casts both untyped arguments to the
 * parameter types that branch expects.
 */
package ui.cell

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.LinearGradient
import com.brivotor.core.domain.cellmodel.CellData
import com.brivotor.core.domain.model.Data
import app.ui.compose.PlaceholderScreens
import carousel.CardCarousel

@Composable
fun CellComposableSwitch(
    state: Int,
    param0: Any,
    param1: Any
) {
    // Any state other than 0 and 1 takes the carousel branch, and a mismatched argument type fails
    // at its cast.
    when (state) {
        0 -> CellContentKt.showCellContent(param0 as CellData, param1 as Modifier)
        1 -> PlaceholderScreens.itemPlaceholder(param0 as LinearGradient, param1 as Modifier)
        else -> CardCarousel.show(param0 as Data, param1 as @Composable (Data) -> Unit)
    }
}
