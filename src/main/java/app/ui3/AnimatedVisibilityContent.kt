/*
 * Shows ConfigContent for the given view model inside an animated visibility scope, adding nothing
 * else.
 */
package app.ui3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.livescore.ConfigViewModel

@Composable
fun AnimatedVisibilityScope.AnimatedVisibilityContent(viewModel: ConfigViewModel) {
    ConfigContent(viewModel)
}
