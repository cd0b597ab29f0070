package app.ui3

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.livescore.CityPickerViewModel
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.InfoBar

@OptIn(ExperimentalMaterialApi::class)
class CityDropdownContent(
    val isExpandedState: MutableState<Boolean>,
    val selectedCityState: MutableState<InfoBar.CityList?>,
    val config: Config,
    val viewModel: CityPickerViewModel,
    val cities: List<InfoBar.CityList?>?,
) {
    @Composable
    operator fun invoke() {
        val isExpanded = isExpandedState.value
        // Açılma değişikliği dinleyicisi kompozisyonda bir kez oluşturulup saklanır
        val onExpandedChange = remember { ExpandedChangeHandler(isExpandedState, 0) }
        // Reading isExpandedState.value above makes a change to it recompose this box. The menu
        // content is rebuilt from the five values held here.
        ExposedDropdownMenuBox(
            expanded = isExpanded,
            onExpandedChange = onExpandedChange,
        ) {
            ExposedMenuContent(selectedCityState, isExpandedState, config, viewModel, cities).invoke(this)
        }
    }
}
