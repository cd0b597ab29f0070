/*
 * Draws a page's top bar as one row. The bar colour and tint come from NavBarConfig, picked for
 * dark or light by AppHelpers.pickThemeColor, and the title sits centred in a weighted box. When
 * gNavAction is given, two NavArrow images flank the title and call it with true or false. Their
 * dimming follows WebScreen.canGoBack and canGoForward.
 */
package app.navigation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.di.DrawableIds
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.modifier.noRippleClickable
import app.ui.theme.fontFamilyOf
import app.webview.WebScreen
import com.brivotor.core.domain.model.NavBarConfig

/**
 * Top bar of a page: the config's background and tint, the title in the middle. With [gNavAction]
 * (the web page) a back arrow (argument true) and a forward arrow (false) flank the title; each
 * is dimmed while its history direction is empty.
 */
@Composable
fun SettingsTextComposable(
    title: String,
    navBarConfig: NavBarConfig,
    gNavAction: ((Any?) -> Unit)? = null,
) {
    // Background and tint are picked per theme, and the same tint colours both the title and the
    // arrows.
    val background = AppHelpers.pickThemeColor(navBarConfig.bgColorDark, navBarConfig.bgColorLight)
    val tint = AppHelpers.pickThemeColor(navBarConfig.tintColorDark, navBarConfig.tintColorLight)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(DimensionUtils.scaledDp(14f))
            .background(background)
            .padding(horizontal = DimensionUtils.scaledDp(3f)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (gNavAction != null) {
            // Both arrows appear together or not at all, so the title stays centred between two
            // equal-width icons.
            NavArrow(DrawableIds.live_score2_left_arrow, WebScreen.canGoBack, tint) { gNavAction(true) }
        }
        // weight(1f) takes the space the arrows leave. Without arrows, the title centres across
        // the whole bar.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            // maxLines 1 keeps the bar's fixed height; a long title is cut rather than wrapped.
            Text(
                text = title,
                color = tint,
                fontSize = DimensionUtils.dpToSp(DimensionUtils.scaledDp(4.5f)),
                fontFamily = fontFamilyOf("bold"),
                maxLines = 1,
            )
        }
        if (gNavAction != null) {
            NavArrow(DrawableIds.live_score2_right_arrow, WebScreen.canGoForward, tint) { gNavAction(false) }
        }
    }
}

/**
 * The arrow stays clickable when disabled; enabled only lowers the tint's alpha to 0.4. A tap with
 * empty history still calls gNavAction.
 */
@Composable
private fun NavArrow(icon: Int, enabled: Boolean, tint: androidx.compose.ui.graphics.Color, onClick: () -> Unit) {
    Image(
        painter = painterResource(icon),
        contentDescription = "",
        colorFilter = ColorFilter.tint(if (enabled) tint else tint.copy(alpha = 0.4f)),
        modifier = Modifier
            .size(DimensionUtils.scaledDp(7f))
            .noRippleClickable(onClick),
    )
}
