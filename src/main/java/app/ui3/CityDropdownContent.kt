package app.ui3

import androidx.compose.material.ExposedDropdownMenu_androidKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt
import app.livescore.CityPickerViewModel
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.InfoBar

class CityDropdownContent(
    val isExpandedState: MutableState<Boolean>,
    val selectedCityState: MutableState<InfoBar.CityList?>,
    val config: Config,
    val viewModel: CityPickerViewModel,
    val cities: List<InfoBar.CityList?>?,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.l()
        } else {
            val isExpanded = isExpandedState.value
            // Açılma değişikliği dinleyicisi kompozisyonda bir kez oluşturulup saklanır
            composer.C(-1919530997)
            // The handler is built only when D() returns Composer.Companion.b. Later runs reuse
            // the same instance and the isExpandedState it captured.
            var remembered = composer.D()
            if (remembered === Composer.Companion.b) {
                remembered = ExpandedChangeHandler(isExpandedState, 0)
                composer.y(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onExpandedChange = remembered as (Boolean) -> Unit
            composer.J()
            // Reading isExpandedState.value above makes a change to it re-run this lambda. The
            // menu content is rebuilt from the five values held here.
            ExposedDropdownMenu_androidKt.a(
                isExpanded, onExpandedChange, null,
                ComposableLambdaKt.b(
                    composer, -330157888,
                    ExposedMenuContent(selectedCityState, isExpandedState, config, viewModel, cities)
                ),
                composer, 3120
            )
        }
    }
}
