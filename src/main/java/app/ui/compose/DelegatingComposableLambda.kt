package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class DelegatingComposableLambda(
    private val updatedChanged: Int,
    private val kind: Int,
    private val modifier: Any,
) {
    @Composable
    operator fun invoke() {
        // Kind 0 expects a Modifier and any other kind a composable lambda; a mismatched value
        // throws ClassCastException.
        when (kind) {
            0 -> videoDetailPlaceholder(modifier as Modifier)
            else -> ThemedSurface(Content = modifier as @Composable () -> Unit)
        }
    }
}
