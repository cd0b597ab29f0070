/*
 * Provides a callable action that stores its group as the model's selected group and closes the
 * dropdown through the shared expanded state.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.helper.AppHelpers
import app.livescore.FixtureViewModel

class SelectGroupAction(
    private val model: FixtureViewModel,
    private val group: String,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        model.selectedGroup.value = group
        expanded.value = false
        // The log runs after the assignment, so it shows currentGroup as it reads after the
        // change.
        AppHelpers.logDebug("SelectedGroup " + model.currentGroup())
    }
}
