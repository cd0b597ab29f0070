/*
 * Wraps the tournament menu items in an exposed dropdown box whose open state lives in the
 * caller's showMenuState.
 */
package app.ui3

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.livescore.FixtureViewModel
import com.brivotor.core.domain.model.LiveScore

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DropdownMenuContent2(
    showMenuState: MutableState<Boolean>,
    viewModel: FixtureViewModel,
    tournaments: List<LiveScore.Tournament>,
) {
    // The box reads and writes the same state it passes to DropdownMenuItems, so a toggle from the
    // box and a close from an item stay in sync.
    ExposedDropdownMenuBox(
        expanded = showMenuState.value,
        onExpandedChange = { showMenuState.value = it },
    ) {
        DropdownMenuItems(showMenuState, viewModel, tournaments)
    }
}
