/*
 * Renders a text button, labelled by DismissButtonText, that sets the shared expanded state to
 * false when clicked.
 */
package app.ui.compose

import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.theme.AppColors
import app.ui.theme.ThemeTypography

class DismissButton(
    private val expandedState: MutableState<Boolean>,
    private val typography: ThemeTypography,
    private val colors: AppColors,
) {
    @Composable
    operator fun invoke() {
        // remember keeps one DismissAction across recompositions. It has no keys, so if a
        // different expandedState is passed later, the handler keeps the first one.
        val onClick =
            remember {
                DismissAction(expandedState)
            }
        TextButton(
            onClick = onClick,
            content = {
                DismissButtonText(typography, colors).invoke(this)
            },
        )
    }
}
