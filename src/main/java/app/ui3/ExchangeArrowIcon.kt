/*
 * Renders an exchange arrow whose drawable follows the config view model's loading flag:
 * exchange_up while isLoading is true and exchange_down otherwise, tinted with the theme's
 * arrowTint.
 */
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.di.DrawableIds
import app.helper.DimensionUtils
import app.livescore.ConfigViewModel
import app.ui.theme.ThemeLocals
import com.brivotor.core.domain.model.Config

class ExchangeArrowIcon(
    private val viewModel: ConfigViewModel,
    private val config: Config
    ) {

    @Composable
    operator fun invoke() {
        Image(
            painter = painterResource(
                id = if (viewModel.isLoading.value) DrawableIds.exchange_up else DrawableIds.exchange_down
            ),
            contentDescription = "",
            modifier = Modifier.size(DimensionUtils.scaledDp((config.cell.ratio / 20).toFloat())),
            alignment = Alignment.Center,
            colorFilter = ColorFilter.tint(ThemeLocals.LocalAppColors.current.arrowTint)

        )
    }
}
