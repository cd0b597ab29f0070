/*
 * Lays out a titled info block in a column. The column is centred horizontally, aligned to the top
 * and given the theme colour as a rectangular background. Its padding comes from the config's
 * widget settings. Under a small scaled gap, the static data's title, description and web-view
 * flag are passed to showContent, along with the caller's subtitle, text colour and line count.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.helper.DimensionUtils
import androidx.compose.ui.graphics.Color
import app.notification.themeColor
import app.ui.compose.showContent
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.Static

@Composable
fun TitledInfoColumn(
    lineCount: Float,
    textColor: Color,
    config: Config,
    staticData: Static,
    subtitle: String,
) {
    // Padding is added by DimensionUtils.withPadding on top of the background modifier, using
    // config.widget.padding.
    Column(
        modifier =
            DimensionUtils.withPadding(
                Modifier.background(themeColor, RectangleShape),
                config.widget.padding,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A small scaled gap keeps the title off the column's top edge.
        Spacer(modifier = Modifier.height(DimensionUtils.scaledDp(2.0f)))
        // The title goes through DimensionUtils.safeText before display, while the description and
        // subtitle are passed unchanged.
        showContent(
            staticData.showWebView,
            staticData.description,
            textColor,
            lineCount,
            subtitle,
            DimensionUtils.safeText(staticData.title),
        )
    }
}
