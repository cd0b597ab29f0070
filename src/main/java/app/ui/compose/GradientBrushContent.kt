/*
 * Draws PlaceholderScreens.titledRowPlaceholder, passing the stored linear gradient as its brush
 * along with the stored modifier.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.LinearGradient

class GradientBrushContent(
    private val gradient: LinearGradient,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        val m = modifier
        val brush = gradient
        PlaceholderScreens.titledRowPlaceholder(brush, m)
    }
}
