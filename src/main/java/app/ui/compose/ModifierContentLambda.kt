/*
 * Composable callable that draws PlaceholderScreens.authorsOfDayPlaceholder using the modifier
 * given at construction.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ModifierContentLambda(
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        val m = modifier
        PlaceholderScreens.authorsOfDayPlaceholder(m)
    }
}
