/*
 * Holds a gradient, a modifier and two sizes, and when invoked passes them to
 * roundedBlockPlaceholder.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.LinearGradient

class GradientLambda(
    private val firstDimension: Float,
    private val secondDimension: Float,
    private val changed: Int,
    private val modifier: Modifier,
    gradient: LinearGradient,
) {
    /**
     * Stored as a Brush, but the cast back in invoke cannot fail, because this private field is
     * only ever set from a LinearGradient.
     */
    private val brush: Brush = gradient

    @Composable
    operator fun invoke() {
        PlaceholderScreens.roundedBlockPlaceholder(
            brush as LinearGradient,
            modifier,
            firstDimension,
            secondDimension,
        )
    }
}
