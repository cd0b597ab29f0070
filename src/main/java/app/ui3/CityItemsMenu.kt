/*
 * Builds one dropdown menu entry per city inside an existing column menu. Each entry gets its own
 * CityItemClickHandler, which holds that city together with the screen actions and the shared
 * selected-city and expanded states. The entry's label comes from CityNameText for that city and
 * config.
 */
package app.ui3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.livescore.ScreenActions
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.InfoBar

@Composable
fun ColumnScope.CityItemsMenu(
    cities: List<InfoBar.CityList>,
    cityViewModel: ScreenActions,
    selectedCity: MutableState<InfoBar.CityList>,
    expanded: MutableState<Boolean>,
    config: Config,
) {
    // An empty city list adds no entries, so the menu opens with no items.
    cities.forEach { city ->
        DropdownMenuItem(
            onClick =
                CityItemClickHandler(
                    city = city,
                    cityViewModel = cityViewModel,
                    selectedCity = selectedCity,
                    expanded = expanded,
                ),
            content = { CityNameText(city, config)(this) },
        )
    }
}
