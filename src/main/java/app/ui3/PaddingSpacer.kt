/*
 * Draws a vertical spacer filled with the widget background. Its height is the padding's top value
 * scaled through DimensionUtils, unless ConfigUtils.isTablet reports a tablet, in which case it
 * shrinks to Dp.Hairline.
 */
package app.ui3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.helper.DimensionUtils
import app.helper.DimensionUtils.themedBackground
import com.brivotor.core.domain.model.Config
import app.config.ConfigUtils

@Composable
internal fun PaddingSpacer(
    padding: Config.Padding,
    config: Config
) {
    run {
        Spacer(
            Modifier.height(
                if (ConfigUtils.isTablet(config)) Dp.Hairline else DimensionUtils.scaled(
                    padding.top.toFloat()
                ).dp
            )
                .themedBackground(config.widget.bgColorDark, config.widget.bgColorLight)
        )
    }
}
