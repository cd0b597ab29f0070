/*
 * Renders one of two composables chosen by an integer tag, casting the untyped value to match.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui3.TimerInfoBar
import com.brivotor.core.domain.model.InfoBar

class DispatchingContent(
    private val `$type`: Int,
    private val `$value`: Any
) {
    @Composable
    operator fun invoke() {
        // Type 0 needs a Modifier and every other type needs an InfoBar; a value of the wrong
        // class fails the cast.
        when (`$type`) {
            0 -> PlaceholderScreens.defaultPlaceholder(`$value` as Modifier)
            else -> TimerInfoBar(`$value` as InfoBar)
        }
    }
}
