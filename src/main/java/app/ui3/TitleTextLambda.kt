/*
 * Draws one line of section title text whose colour, size, font and alignment all come from the
 * config's title settings.
 */
package app.ui3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brivotor.core.domain.model.Config
import h3.color
import app.ui.theme.fontFamily
import app.helper.textAlign
import app.helper.toLineHeight
import app.helper.toSp
import app.helper.toTextUnit

/**
 * Renders the section title text styled by the config's title settings.
 */
@Composable
fun TitleTextLambda(
    config: Config,
    text: String,
) {
    run {
        // Full width gives the configured alignment room to act; line height comes from the same
        // converted font size, so it scales with it, and only the dark colour setting is used.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(1.0f),
            color = config.color(config.title.fontColorDark),
            fontSize = config.title.fontSize.toSp().toTextUnit(),
            fontFamily = fontFamily(config.title.fontType),
            textAlign = config.title.align.textAlign(),
            lineHeight = config.title.fontSize.toSp().toTextUnit().toLineHeight(),
        )
    }
}
