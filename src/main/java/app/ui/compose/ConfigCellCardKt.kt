/*
 * Builds the outer card for a config cell. Border, elevation, background, corner radius and height
 * all come from config.cell through DimensionUtils and AppHelpers. The inner layout is handed to
 * ConfigCardContent.
 */
package app.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.helper.AppHelpers
import app.helper.DimensionUtils
import com.brivotor.core.domain.model.Config

/**
 * Card surface styled by the config's cell settings; its content is padded by the widget padding.
 */
@Composable
fun ConfigCellCard(
    modifier: Modifier = Modifier,
    config: Config,
    hasBorder: Boolean = true,
    content: @Composable () -> Unit,
    extra: @Composable () -> Unit,
) {
    val borderIsActive = config.cell.borderIsActive
    val cellBorderColorHex = DimensionUtils.colorOf(config.cell.borderColor)
    // Both the border color and the width below depend on borderIsActive. When it is off, the
    // stroke has zero width and is transparent, so no border shows.
    val borderColor = if (borderIsActive) cellBorderColorHex else Color.Transparent
    val elevation = DimensionUtils.scaleFloat(config.cell.shadowRate)
    // AppHelpers picks the background from the cell's dark and light color values.
    val argb = AppHelpers.pickThemeColor(config.cell.bgColorDark, config.cell.bgColorLight)
    val shape = RoundedCornerShape(DimensionUtils.scaleFloat(config.cell.radius))
    val dp =
        if (config.cell.borderIsActive) DimensionUtils.scaleDp(0.25f) else Dp(0.0f)
    // The caller's modifier is not applied to this surface, which always fills the full width at a
    // height scaled from cell.ratio. The modifier is passed on to ConfigCardContent instead.
    Surface(
        modifier =
            Modifier
                .height(DimensionUtils.scaleRatio(config.cell.ratio)).fillMaxWidth(1.0f),
        color = argb,
        border = BorderStroke(dp, borderColor),
        shape = shape,
        elevation = elevation,
        content = {
            ConfigCardContent(modifier, hasBorder, config, content, extra).invoke()
        },
    )
}
