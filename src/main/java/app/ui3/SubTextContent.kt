/*
 * Draws a single text in a sub-text style. The font color, padding, size and family come from the
 * given Config.SubText. The background colors come from config.subText.
 */
package app.ui3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.helper.background
import app.helper.colorOf
import app.helper.padded
import app.helper.scaled
import app.helper.toLineHeight
import app.helper.toSp
import app.ui.theme.fontFamily
import com.brivotor.core.domain.model.Config

/**
 * The text is drawn with the given subText settings, except for the background, whose dark and
 * light colors come from config.subText.
 */
class SubTextContent(
    private val subText: Config.SubText,
    private val config: Config,
    private val text: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The line height comes from the same scaled font size, so it follows any change to
        // fontSize.
        Text(
            text = text,
            modifier = Modifier
                .background(config.subText.bgColorDark, config.subText.bgColorLight)
                .padded(subText.padding),
            color = colorOf(subText.fontColorDark, subText.fontColorLight),
            fontSize = subText.fontSize.scaled().toSp(),
            fontFamily = fontFamily(subText.fontType),
            lineHeight = subText.fontSize.scaled().toSp().toLineHeight(),
        )
    }
}
