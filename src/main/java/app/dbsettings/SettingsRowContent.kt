/*
 * Draws one settings-row element picked by kind: a checkbox bound to a boolean state, a count
 * badge, or any composable passed in. The content argument is cast to the type that kind expects.
 */
package app.dbsettings

import androidx.compose.material.Badge
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.callbacks.CheckedStateAction

class SettingsRowContent(
    private val content: Any,
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                val state = content as MutableState<Boolean>
                // remember keeps one CheckedStateAction across recompositions.
                Checkbox(checked = state.value, onCheckedChange = remember { CheckedStateAction(state, 1) })
            }
            1 -> {
                val posState = content as MutableIntState
                // A count of zero or less shows no badge; a count of 3 shows a badge reading 3.
                if (posState.intValue > 0) {
                    Badge {
                        Text(text = posState.intValue.toString())
                    }
                }
            }
            else -> {
                // Any other kind treats content as a composable lambda and calls it in place.
                val composable = content as @Composable () -> Unit
                composable()
            }
        }
    }
}
