package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * Bundles the settings for clickable. When enabled is false, clicks are ignored. onClickLabel and
 * role feed accessibility semantics.
 */
class ClickableModifier(
    val enabled: Boolean,
    val onClickLabel: String?,
    val role: Role?,
    val onClick: () -> Unit,
) {
    // The passed modifier is chained; clickable is appended to it.
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // No indication, so no ripple is drawn.
        return modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = { onClick() },
        )
    }
}
