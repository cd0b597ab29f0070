/*
 * Holds a gradient brush and a modifier and draws PlaceholderScreens.newsContentPlaceholder with
 * them when invoked as a composable.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.LinearGradient

class GradientContent(
    private val `$brush`: LinearGradient,
    private val `$modifier`: Modifier
) {
    @Composable
    operator fun invoke() {
        PlaceholderScreens.newsContentPlaceholder(`$brush`, `$modifier`)
    }
}
