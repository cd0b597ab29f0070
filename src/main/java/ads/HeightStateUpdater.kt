/*
 * Callback that writes an integer into the height state as dp with the number unchanged: 50
 * becomes 50.dp.
 */
package ads

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class HeightStateUpdater(private val heightState: MutableState<Dp>) : (Int) -> Unit {
    override fun invoke(height: Int) {
        heightState.value = height.toFloat().dp
    }
}
