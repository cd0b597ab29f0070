package app.modifier

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** A click without the ripple. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick
    )
}

/** A plain click. */
fun Modifier.clickAction(onClick: () -> Unit): Modifier = clickable(onClick = onClick)

/** The click modifiers in the static form some widgets call. */
object ClickModifiers {
    fun onClick(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.noRippleClickable(onClick)
}
