/*
 * Composable object that fills the available space and centers a circular progress indicator
 * tinted with the theme's primary app color. It takes an AnimatedVisibilityScope so
 * ComposableLambdas can use it as animated visibility content.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.theme.ThemeManager

object LoadingIndicatorContent {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The Box fills its parent so the indicator lands in the middle of the whole area.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(
                color = ThemeManager.appColors.current.primary,
            )
        }
    }
}
