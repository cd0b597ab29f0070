/*
 * Draws a bordered, tappable chip for an article's sound: a play or pause icon, a localized
 * "listen" label and, when known, the length as minutes and seconds. The colour and font size come
 * from the config's title style plus the app's font offset. Every tap goes to the
 * ArticleSoundHandler.
 */
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.di.DrawableIds
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.modifier.noRippleClickable
import app.sound.ArticleSoundHandler
import app.ui.theme.FontUtils
import com.brivotor.core.R
import com.brivotor.core.domain.model.ArticleSound
import com.brivotor.core.domain.model.Config

/**
 * The "listen to the article" chip: play/pause icon, label and the sound's length (m:ss) in the
 * config's title style. A tap goes to [onChipClick].
 */
@Composable
fun ArticleSoundBar(config: Config, article: ArticleSound, onChipClick: ArticleSoundHandler) {
    // One colour serves the border, the icon tint and both texts.
    val color = AppHelpers.pickThemeColor(config.title.fontColorDark, config.title.fontColorLight)
    // The title size plus the app-wide font offset, turned into dp and then into sp.
    val fontSize = DimensionUtils.toSp(DimensionUtils.toDp(config.title.fontSize + AppHelpers.getFontSizeOffset()))
    // A missing duration counts as 0, which hides the length text.
    val duration = article.articleSoundDuration ?: 0
    // The border comes before the click and the padding, so the whole bordered chip, padding
    // included, takes the tap.
    Row(
        modifier = Modifier
            .border(DimensionUtils.dp(0.3f), color, RoundedCornerShape(DimensionUtils.dp(5f)))
            .noRippleClickable { onChipClick(article) }
            .padding(horizontal = DimensionUtils.dp(3f), vertical = DimensionUtils.dp(1.5f)),
        horizontalArrangement = Arrangement.spacedBy(DimensionUtils.dp(2f)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon follows the handler's isPlaying value: pause while it is true, play otherwise.
        Image(
            painter = painterResource(if (onChipClick.isPlaying.value) DrawableIds.ic_player_pause else DrawableIds.ic_player_play),
            contentDescription = null,
            modifier = Modifier.size(DimensionUtils.dp(5f)),
            colorFilter = ColorFilter.tint(color)
        )
        Text(
            text = stringResource(R.string.listen_article),
            color = color,
            fontSize = fontSize,
            fontFamily = FontUtils.fontFamily(config.title.fontType),
            lineHeight = DimensionUtils.lineHeightOf(fontSize)
        )
        // Zero or negative lengths show no time.
        if (duration > 0) {
            // For example, 125 seconds gives 125 / 60 = 2 minutes and 125 % 60 = 5 seconds, which
            // goes through twoDigit.
            Text(
                text = "${duration / 60}:${DimensionUtils.twoDigit(duration % 60)}",
                color = color,
                fontSize = fontSize,
                fontFamily = FontUtils.fontFamily("regular"),
                lineHeight = DimensionUtils.lineHeightOf(fontSize)
            )
        }
    }
}
