/*
 * Captures a gradient brush, a modifier, start and end offsets and a step count, then forwards
 * them unchanged to PlaceholderScreens.barsPlaceholder when invoked as a composable.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.LinearGradient

class GradientBoxContent(
    private val `$brush`: LinearGradient,
    private val `$modifier`: Modifier,
    private val `$startOffset`: Float,
    private val `$endOffset`: Float,
    private val `$steps`: Int
) {
    @Composable
    operator fun invoke() {
        PlaceholderScreens.barsPlaceholder(
            `$brush`,
            `$modifier`,
            `$startOffset`,
            `$endOffset`,
            `$steps`
        )
    }
}
