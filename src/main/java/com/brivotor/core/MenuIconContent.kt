/*
 * Draws the tappable menu button shown by AnimatedMenuVisibility; a tap opens the navigation
 * drawer. A 20-unit box stacks a shadow image, a 16-unit circle filled with the theme background,
 * and a column holding the menu glyph and its label. A tap goes through menuIconClick, which opens
 * the drawer inside the supplied coroutine scope.
 */
package com.brivotor.core

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.di.DrawableIds
import app.di.StringIds
import app.helper.scaledDp
import app.modifier.noRippleClickable
import app.ui.theme.FontUtils
import app.ui.theme.ThemeLocals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun AnimatedVisibilityScope.MenuIconContent(
    mainActivity: MainActivity,
    coroutineScope: CoroutineScope
) {
    // All sizes go through scaledDp. The box is shifted 6.8 scaled units down, and because the
    // click modifier sits on this outer box, the tap target is the full 20-unit square.
    Box(
        modifier = Modifier
            .offset(x = scaledDp(0f), y = scaledDp(6.8f))
            .size(scaledDp(20f))
            .noRippleClickable {
                menuIconClick(
                    mainActivity,
                    coroutineScope
                )
            },
        contentAlignment = Alignment.Center
    ) {
        // This image fills the 20-unit box, so the shadow extends (20 - 16) / 2 = 2 units past
        // each side of the centered circle drawn next.
        Image(
            painter = painterResource(DrawableIds.nav_circle_shadow),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(1f),
            contentScale = ContentScale.Fit
        )

        // Arka plan kutusu
        Box(
            modifier = Modifier
                .size(scaledDp(16f))
                .clip(CircleShape)
                .background(ThemeLocals.LocalColors.current.backgroundColor, RectangleShape)
        )

        // İçerik
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 1.2-unit spacer nudges the glyph and label down inside the centered column.
            Spacer(Modifier.height(scaledDp(1.2f)))
            Image(
                painter = painterResource(DrawableIds.nav_menu),
                contentDescription = "menu",
                modifier = Modifier.size(scaledDp(7.5f)),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(ThemeLocals.LocalColors.current.contentColor)
            )
            Text(
                text = stringResource(StringIds.left_menu_icon),
                color = ThemeLocals.LocalColors.current.contentColor,
                style = FontUtils.LocalTypography.current.labelStyle
            )
        }
    }
}

/** Opens the left drawer. */
fun menuIconClick(mainActivity: MainActivity, coroutineScope: CoroutineScope) {
    // drawerState.open() suspends until the drawer finishes opening. That is why it runs in a
    // launched coroutine rather than directly in the click callback, which must return
    // immediately.
    coroutineScope.launch { mainActivity.drawerState.open() }
}
