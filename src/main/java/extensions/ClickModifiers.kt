/*
 * Gives a click modifier that shows no visual feedback when tapped.
 */
package extensions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** A click without ripple. */
fun Modifier.simpleClickable(onClick: () -> Unit): Modifier = composed {
    // Inside composed, remember keeps one interaction source for each use across recompositions,
    // and indication = null turns off the ripple.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick,
    )
}
