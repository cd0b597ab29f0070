/*
 * Draws a left arrow for the second live score view. The drawable is the light or dark variant
 * depending on AppHelpers.isDarkTheme, and the arrow is shown at full opacity only while the view
 * model's isRefreshing flag is true, fading to 30% otherwise.
 */
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import app.di.DrawableIds
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.livescore.LiveScore2ViewModel

class LeftArrowIcon(
    private val viewModel: LiveScore2ViewModel
) {

    @Composable
    operator fun invoke() {
        val isSystemDark = AppHelpers.isDarkTheme()
        Image(
            painter = painterResource(
                id = if (!isSystemDark) DrawableIds.live_score2_left_arrow else DrawableIds.live_score2_left_arrow_dark
            ),
            contentDescription = null,
            modifier = Modifier
                .size(DimensionUtils.dp(4f))
                .alpha(
                    if (viewModel.isRefreshing.value) 1f else 0.3f
                )
        )
    }
}
