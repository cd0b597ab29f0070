/*
 * Builds the week menu from the fixture view model and closes the shared expanded state after a
 * choice.
 */
package app.ui3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.livescore.FixtureViewModel

/**
 * Dropdown menu content: one [DropdownMenuItem] per fixture week.
 */
class WeekDropdownContent2(
    val expanded: MutableState<Boolean>,
    val state: FixtureViewModel,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // A missing fixture value or fixture list yields no items; null weeks are dropped and
        // duplicates are kept.
        val weeks: List<String> =
            state.fixtureValue.value?.fixture?.map { it?.week }?.filterNotNull() ?: emptyList()
        for (week in weeks) {
            // Reports the chosen week before closing the menu.
            DropdownMenuItem(
                onClick = {
                    state.onWeekChange(week)
                    expanded.value = false
                },
            ) {
                Text(text = week)
            }
        }
    }
}
