/*
 * Renders a text button whose click is handled by a ButtonClick built from the label, action and
 * expanded state, and whose content is a ButtonLabel.
 */
package app.ui.compose

import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ye.ContentSlot
import app.ui.theme.AppColors
import app.ui.theme.ThemeTypography

class ButtonContent(
    private val expandedState: MutableState<Boolean>,
    private val label: String,
    private val typography: ThemeTypography,
    private val colors: AppColors,
    private val action: ContentSlot<Any>,
) {
    @Composable
    operator fun invoke() {
        // The same MutableState goes to the click handler, so the click can change what other
        // readers of that state see.
        TextButton(
            onClick = ButtonClick(label, action, expandedState),
            content = { ButtonLabel(typography, colors) },
        )
    }
}
