/*
 * Callback that stores an integer padding as dp with the number unchanged: 8 becomes 8.dp.
 */
package ads

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class PaddingStateUpdater(private val paddingState: MutableState<Dp>) : (Int) -> Unit {
    override fun invoke(padding: Int) {
        paddingState.value = padding.toFloat().dp
    }
}
