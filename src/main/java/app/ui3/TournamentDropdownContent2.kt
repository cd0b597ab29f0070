/*
 * Renders the exposed dropdown menu inside an ExposedDropdownMenuBoxScope, with visibility driven
 * by the shared expanded state. Dismissing sets that state to false. The menu content comes from
 * TournamentDropdownItems, built with the same state, view model and tournament list. The
 * file-level opt-in is needed because these Material dropdown APIs are marked experimental.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.ui3

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.livescore.FixtureViewModel
import com.brivotor.core.domain.model.LiveScore

class TournamentDropdownContent2(
    private val expanded: MutableState<Boolean>,
    private val menuState: FixtureViewModel,
    private val tournaments: List<LiveScore.Tournament>,
) {
    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope): Unit {
        scope.ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            content =
                TournamentDropdownItems(
                    expanded,
                    menuState,
                    tournaments,
                ),
        )
    }
}
