/*
 * Composable callable that chooses what to draw from kind. With 0 it draws a banner placeholder,
 * with 1 a label from two strings, and otherwise ActionText with a string and a callback.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.LinearGradient
import app.ui.common.ActionText
import app.ui3.labelText

class StringComposeLambda(

    private val changed: Int,

    private val content: Any,

    private val parameter: Any,

    private val kind: Int,

    ) {

    @Composable
    operator fun invoke() = when (kind) {
        0 -> PlaceholderScreens.bannerPlaceholder(content as LinearGradient, parameter as Modifier)
        // For kinds 1 and above, content must be a String, or the cast fails.
        1 -> labelText(content as String, parameter as String)
        else -> ActionText(content as String, parameter as () -> Unit)

    }

}
