package app.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

// Shared composable lambda instances for the two loading overlays
object ComposableLambdas {
    /**
     * Each instance has its own key, and tracked is false for both.
     */
    val loadingIndicatorLambda: @Composable AnimatedVisibilityScope.() -> Unit = { LoadingIndicatorContent(this) }
    val contentLambda: @Composable AnimatedVisibilityScope.() -> Unit = { LoadingIndicatorContentAlt(this) }
}
