/*
 * Renders either the search destination or one team player row, chosen by kind at construction,
 * from an invoke whose untyped arguments are cast to the types that kind expects. The destination
 * branch sets the holder flag to false, records the search key and current route in AppState, and
 * renders the category picker for apiLink. The list branch passes the indexed player and the
 * config to TeamPlayerItem.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.di.AppState
import app.ui.renderCategoryPicker
import app.ui3.TeamPlayerItem
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.TeamPlayers
import androidx.compose.runtime.Composable

// kind 0: search destination (holder = bottom bar state, dependency = nav controller);
// otherwise: player list item (holder = player list, dependency = config).
class SearchScreenLambda(
    val kind: Int,
    val holder: Any,
    val dependency: Any,
) {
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
                // A p4 that is not a Number throws ClassCastException; p3 is never read in either
                // branch.
                p4 as Number
                (holder as MutableState<Boolean>).value = false
                AppState.setSearchQuery("search")
                AppState.label = (dependency as NavHostController).currentBackStackEntry?.destination?.route
                backStackEntry.arguments?.getString("apiLink")?.let { apiLink ->
                    renderCategoryPicker(apiLink)
                }
            }

            else -> {
        scope as LazyItemScope
        val index = entryOrIndex as Int
        // An out-of-range index throws, and a null element skips TeamPlayerItem.
        val player = (holder as List<TeamPlayers.PlayersWidget.Player>)[index]
        p4 as Int
        player?.let { TeamPlayerItem(it, dependency as Config) }
            }
        }
    }
}
