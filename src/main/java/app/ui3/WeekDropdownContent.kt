/*
 * Fills an open dropdown column with one item per distinct fixture week; each item's click handler
 * holds its week, the view model and the expanded state.
 */
package app.ui3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.livescore.FixtureViewModel
import com.brivotor.core.domain.model.Fixture

class WeekDropdownContent(
    val expandedState: MutableState<Boolean>,
    val viewModel: FixtureViewModel,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // A null fixture state or a null fixture list yields no items.
        val config = viewModel.fixtureState.value as Fixture?
        val fixtures = config?.fixture
        // distinct keeps first-seen order, and a null week is kept once as its own item.
        val distinctWeeks = fixtures
            ?.map { it?.week }
            ?.distinct()

        // Fikstürdeki her hafta için bir menü öğesi çizilir
        distinctWeeks?.forEach { item ->
            DropdownMenuItem(onClick = DropdownItemContent(viewModel, item, expandedState)) {
                DropdownItemLabel(item)(this)
            }
        }
    }
}
