package app.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

class AnimatedVisibilityContent {
    /**
     * Never changes, so the indicator stays visible and the one-second fade-out exit is never
     * triggered from this class.
     */
    private val prevVisibleValue: Boolean = true

    @Composable
    operator fun invoke() {
        AnimatedVisibility(
            visible = prevVisibleValue,
            modifier = Modifier.semantics(false, IndicatorSemantics),
            enter = EnterTransition.None,
            exit = fadeOut(tween(1000)),
        ) {
            loadingIndicator()
        }
    }
}
