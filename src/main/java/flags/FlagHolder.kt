/*
 * Wraps one Compose state Boolean, so readers recompose when it changes.
 */
package flags

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** One observable on/off flag. */
class FlagHolder(initial: Boolean = false) {
    val flag: MutableState<Boolean> = mutableStateOf(initial)
}
