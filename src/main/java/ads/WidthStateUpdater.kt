/*
 * Callback that stores an integer width as dp with the number unchanged: 320 becomes 320.dp.
 */
package ads

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class WidthStateUpdater(private val widthState: MutableState<Dp>) : (Int) -> Unit {
    override fun invoke(width: Int) {
        widthState.value = width.toFloat().dp
    }
}
