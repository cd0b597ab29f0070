/*
 * Composable callable that draws PlaceholderScreens.galleryPlaceholder using the modifier given at
 * construction.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ContentWrapperLambda2(
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        val m = modifier
        PlaceholderScreens.galleryPlaceholder(m)
    }
}
