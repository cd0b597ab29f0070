/*
 * Renders one of two untyped Compose bodies, chosen by kind. For kind 0 it draws a log row with a
 * copy icon and a divider. For any other kind it marks a visibility flag false, records the screen
 * and route in AppState, and opens the URL from the nav arguments. first, second and the call
 * argument are cast according to kind, so a caller that passes types not matching the kind gets a
 * ClassCastException at composition time.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.di.AppState
import app.di.DefaultFilters
import app.di.DrawableIds
import app.helper.dpToSp
import app.helper.scaledDp
import app.modifier.noRippleClickable
import app.ui.theme.fontFamilyOf
import app.webview.WebScreen.showWebPage

// Kind 0: one row of the log list (first = items, second = context).
// Other kinds: the web view destination (first = visibility state, second = nav controller).
class ScreenContentLambda(
    val kind: Int,
    val first: Any,
    val second: Any,
) {

    /**
     * receiver is never read; argument is the row index for kind 0 and the back stack entry for
     * the other kinds.
     */
    @Composable
    operator fun invoke(receiver: Any, argument: Any) {
        when (kind) {
            0 -> {
                val list = (first as List<LogEntry>)
                val index = argument as Int
                // The index must lie within the list, or this throws IndexOutOfBoundsException.
                val item = list[index]
                Row {
                    // The box always takes the fixed slot, so row text lines up whether or not the
                    // icon is present.
                    Box(modifier = Modifier.size(scaledDp(5f))) {
                        if (item.text != null) {
                            // The icon appears only for entries with text; tapping it runs
                            // CopyToClipboardAction with the context from second and this entry,
                            // with no ripple.
                            Image(
                                painter = painterResource(DrawableIds.ic_player_play),
                                contentDescription = "",
                                modifier = Modifier
                                    .fillMaxSize()
                                    .noRippleClickable(CopyToClipboardAction(second as Context, item)),
                            )
                        }
                    }
                    Text(
                        text = item.timeText + item.logText,
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.DarkGray,
                        fontSize = dpToSp(scaledDp(3.5f)),
                        fontFamily = fontFamilyOf("regular"),
                        lineHeight = 3.5f.sp,
                    )
                }
                // Padding comes before height, so only the inner 1dp strip gets the gray
                // background, with scaled empty space around it.
                Divider(
                    modifier = Modifier
                        .padding(scaledDp(1f))
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(Color.LightGray, RectangleShape),
                )
            }
            else -> {
                val backStackEntry: NavBackStackEntry = argument as NavBackStackEntry
                val filters = DefaultFilters.names
                (first as MutableState<Boolean>).value = false
                // These state changes run during composition, so they repeat on every
                // recomposition of this destination.
                AppState.setScreenName("webView")
                val nav = second as NavHostController
                val entry = nav.currentBackStackEntry
                // The route comes from the controller's current entry, not from backStackEntry,
                // and may be null.
                AppState.lastRoute = entry?.destination?.route
                val url = backStackEntry.arguments?.getString("url")
                // When the "url" argument is missing, no page opens, but the flag and AppState
                // updates above have already taken effect.
                if (url != null) {
                    showWebPage(url, false)
                }
            }
        }
    }
}
