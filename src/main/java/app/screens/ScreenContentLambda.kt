/*
 * Renders one of two composables from a single invoke, chosen by kind at construction: the
 * JwPlayerScreen destination or one exchange-rate cell in a lazy list. Both branches take untyped
 * arguments and cast them, so the caller must pass the types that match kind. The destination
 * branch sets the holder flag to false, writes the screen key and current route into AppState, and
 * starts JwPlayerScreen with the entry's videoUrl argument. The list branch lays out the exchange
 * name above a row holding its value and a direction icon, all sized from config.cell.ratio.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.di.AppState
import app.di.DrawableIds
import app.helper.AdaptiveTextSize
import app.helper.adaptiveDp
import app.helper.scaledDp
import app.helper.toTextSize
import app.player.JwPlayerScreen
import app.ui.compose.StyledText
import app.ui.theme.FontUtils
import app.ui.theme.LocalAppColors
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.InfoBar
import androidx.compose.runtime.Composable

// kind 0: player destination (holder = bottom bar state, dependency = nav controller);
// otherwise: exchange list item (holder = exchange list, dependency = config).
class ScreenContentLambda(
    val kind: Int,
    val holder: Any,
    val dependency: Any,
) {
    /**
     * Argument order is fixed by the casts below: a wrong type in scope, entryOrIndex or p4 throws
     * ClassCastException. p3 is never read.
     */
    @Composable
    operator fun invoke(
        scope: Any?,
        entryOrIndex: Any?,
        p3: Any? = null,
        p4: Any? = 0,
    ) {
        when (kind) {
            0 -> {
                scope as AnimatedContentScope
                val backStackEntry = entryOrIndex as NavBackStackEntry
                // p4 is cast only to check its type; its value is not used in this branch.
                p4 as Number
                (holder as MutableState<Boolean>).value = false
                AppState.setSearchQuery("jwPlayerScreen")
                // The label comes from the controller's current entry, not from the backStackEntry
                // passed in entryOrIndex.
                AppState.label = (dependency as NavHostController).currentBackStackEntry?.destination?.route
                // If the arguments bundle or the videoUrl key is missing, nothing is composed, but
                // the flag and AppState have already been updated above.
                backStackEntry.arguments?.getString("videoUrl")?.let { videoUrl ->
                    JwPlayerScreen(videoUrl)
                }
            }

            else -> {
        scope as LazyItemScope
        val index = entryOrIndex as Int
        // An index outside the list throws IndexOutOfBoundsException; the index is not checked
        // here.
        val exchange = (holder as List<InfoBar.Exchange>)[index]
        p4 as Int
        // let skips the whole cell if the stored element is null at runtime, despite the list's
        // declared element type.
        exchange?.let {
            val config = dependency as Config
            Column(
                modifier = Modifier, verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The two sizes are ratio/34 and ratio/30 before scaledDp, so a ratio of 510 gives
                // 15 and 17.
                StyledText(
                    it.name.orEmpty(),
                    AdaptiveTextSize(
                        (config.cell.ratio / 34).scaledDp().toTextSize(),
                        (config.cell.ratio / 30).scaledDp().toTextSize()
                    ),
                    color = LocalAppColors.current.textColor,
                    fontFamily = FontUtils.getFontFamily("medium"), overflow = TextOverflow.Ellipsis, maxLines = 1
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Any direction other than up, down or stable, including null, yields a
                    // transparent color, so the value text and its tinted icon become invisible
                    // while still being laid out.
                    val (color, icon) = when (it.direction) {
                        "up" -> Pair(LocalAppColors.current.upColor, DrawableIds.exchange_up)
                        "down" -> Pair(LocalAppColors.current.downColor, DrawableIds.exchange_down)
                        "stable" -> Pair(LocalAppColors.current.stableColor, DrawableIds.exchange_stable)
                        else -> Pair(Color.Transparent, DrawableIds.exchange_stable)
                    }
                    // The value's upper size uses divisor 26, so it is larger than the name's,
                    // which uses 30.
                    StyledText(
                        it.value.orEmpty(),
                        AdaptiveTextSize(
                            (config.cell.ratio / 34).scaledDp().toTextSize(),
                            (config.cell.ratio / 26).scaledDp().toTextSize()
                        ),
                        color = color, fontFamily = FontUtils.getFontFamily("bold"),
                        overflow = TextOverflow.Ellipsis, maxLines = 1
                    )
                    Spacer(Modifier.height(0.5f.adaptiveDp()))
                    // The icon is tinted with the same color as the value, so both follow the
                    // direction mapping above.
                    Image(
                        painter = painterResource(icon), contentDescription = "direction",
                        modifier = Modifier.size((config.cell.ratio / 42).scaledDp()), colorFilter = ColorFilter.tint(color)
                    )
                }
            }
        }
            }
        }
    }
}
