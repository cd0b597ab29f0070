/*
 * Handles one incoming value by kind: kind 0 stores a Boolean in a state and saves it under the
 * image-size preference key, and any other kind appends the target to the list passed in.
 */
package app.dbsettings

import androidx.compose.runtime.MutableState
import app.helper.PreferenceStore

class ImageSizeChangeCallback(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val container = target as MutableState<Boolean>
                // An input that is not a Boolean throws ClassCastException.
                val newValue = input as Boolean
                container.value = newValue
                PreferenceStore.save(
                    "SETTINGS_IMAGE_SIZE_IS_ACTIVE",
                    newValue,
                    PreferenceStore.editor()
                )
            }
            else -> (input as MutableList<Any>).add(target)
        }
    }
}
