/*
 * Draws a full-width row holding a tinted share-link icon, a small spacer and a copy-link label,
 * all styled from one news-type configuration. The icon and the label take the same theme-picked
 * color from the dark and light font colors, so they always match. The label also takes its size,
 * font family and alignment from that configuration.
 */
package ui.cell

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.di.DrawableIds
import app.di.StringIds
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.ui.theme.FontUtils
import com.brivotor.core.domain.model.Config

class NewsTypeMenuItem(private val newsType: Config.NewsType) {
    @Composable
    operator fun invoke(scope: RowScope) {
        run {
            // With three children, SpaceBetween puts the icon at the start and the label at the
            // end, and spreads the leftover width around the spacer.
            Row(modifier = Modifier.fillMaxWidth(fraction = 1.0f), horizontalArrangement =
            Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Image(painter = painterResource(id = DrawableIds.svg_share_link_agenda), contentDescription = "", modifier = Modifier.size(size = DimensionUtils.toDp(value = 6f)), colorFilter = ColorFilter.tint(AppHelpers.pickThemeColor(newsType.fontColorDark, newsType.fontColorLight)))
                Spacer(modifier = Modifier.width(width = DimensionUtils.toDp(value = 3f)))
                // The configured font size first goes through fontSizeValue, and only that result
                // is turned into sp by toSp.
                Text(text = stringResource(id = StringIds.copy_link), color = AppHelpers.pickThemeColor(newsType.fontColorDark, newsType.fontColorLight), fontSize = DimensionUtils.toSp(value = DimensionUtils.fontSizeValue(fontSize = newsType.fontSize)), fontFamily = FontUtils.getFontFamily(fontType = newsType.fontType), textAlign = DimensionUtils.toTextAlignCode(alignType = newsType.align))
            }
        }
    }
}
