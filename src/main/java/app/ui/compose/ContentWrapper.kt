/*
 * Composable callable that renders its stored LinkType via PlaceholderScreens.screenPlaceholder.
 */
package app.ui.compose

import androidx.compose.runtime.Composable

class ContentWrapper(private val content: LinkType) {
    @Composable
    operator fun invoke() {
        PlaceholderScreens.screenPlaceholder(content)
    }
}
