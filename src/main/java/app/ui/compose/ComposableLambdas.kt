package app.ui.compose

import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances for the two loading overlays
object ComposableLambdas {
    /**
     * Each instance has its own key, and tracked is false for both.
     */
    val loadingIndicatorLambda = composableLambdaInstance(-668074683, false, LoadingIndicatorContent)
    val contentLambda = composableLambdaInstance(335888558, false, LoadingIndicatorContentAlt)
}
