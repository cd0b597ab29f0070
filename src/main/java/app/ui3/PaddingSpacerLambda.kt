/*
 * Draws a spacer whose height is the padding's bottom value converted with toDp. Its background
 * comes from themedBackground, given the widget's dark and light background colours.
 */
package app.ui3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.helper.themedBackground
import app.helper.toDp
import com.brivotor.core.domain.model.Config

@Composable
internal fun PaddingSpacerLambda(padding: Config.Padding, config: Config) {
    run {
        Spacer(
            modifier = Modifier
                .height(toDp(padding.bottom))
                .themedBackground(
                    config.widget.bgColorDark,
                    config.widget.bgColorLight
                )
        )
    }
}
