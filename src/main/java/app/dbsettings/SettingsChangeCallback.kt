/*
 * Handles one incoming value by kind and returns Any. Kind 0 stores a Boolean in a state and saves
 * it as the dev-mode setting. Kind 1 sets a text view's colour, and kind 2 returns a new binding
 * of an item and its handler. Other kinds append a string to a list. All kinds but 2 return Unit.
 */
package app.dbsettings

import androidx.compose.runtime.MutableState
import app.helper.PreferenceStore
import app.helper.SelectionItem
import app.helper.SelectionItemBinding
import app.widget.StyledTextView
import java.util.ArrayList

class SettingsChangeCallback(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        return when (kind) {
            0 -> {
                val state = target as MutableState<Boolean>
                val newValue = input as Boolean
                state.value = newValue
                PreferenceStore.save("SETTINGS_DEV_MODE_IS_ACTIVE", newValue, PreferenceStore.editor())
                Unit
            }
            1 -> {
                (target as StyledTextView).setTextColor((input as Number).toInt())
                Unit
            }
            2 -> SelectionItemBinding(input as SelectionItem, target as (SelectionItem) -> Unit)
            else -> {
                (target as ArrayList<String>).add(input as String)
                Unit
            }
        }
    }
}
