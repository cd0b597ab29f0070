/*
 * Chooses which content to show from a numeric id and an untyped provider.
 */
package app.ui3

import androidx.compose.runtime.Composable
import app.livescore.CityPickerViewModel
import app.ui.compose.CellBackground
import com.brivotor.core.domain.model.Config

@Composable
fun WrapperContent(id : Int, layoutProvider : Any) {
    // The provider must match the id: a Config for 0, a CityPickerViewModel for 1, otherwise a
    // composable lambda. A mismatched provider fails at the cast.
    when(id) {
        0 -> WidgetTitle(layoutProvider as Config)
        1 -> CellBackground((layoutProvider as CityPickerViewModel).statusFlag.value)
        else -> (layoutProvider as @Composable () -> Unit)()
    }
}
