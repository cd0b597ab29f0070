/*
 * Holds two untyped values whose meaning depends on the method called. composableContent needs a
 * MutableState<Boolean> and a NavHostController, while lazyItemContent needs a List<TodayOnTv> and
 * a Config. Any other pairing fails with a ClassCastException.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.compose.AuthorArchiveLink
import app.di.AppState
import app.ui3.ProgramCell
import app.util.spacerDp
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.TodayOnTv

class NavHostContent(
    private val first: Any,
    private val second: Any
) {
    @Composable
    fun AnimatedContentScope.composableContent(it: NavBackStackEntry) {
        (first as MutableState<Boolean>).value = false
        AppState.setSearchQuery("author_archive")
        (second as NavHostController).apply {
            AppState.label = currentBackStackEntry?.destination?.route
        }
        // Shows nothing when the entry has no "authorId" string argument.
        it.arguments?.getString("authorId")?.let { AuthorArchiveLink(it) }
    }

    @Composable
    fun LazyItemScope.lazyItemContent(index: Int) {
        val item = (first as List<TodayOnTv>)[index]
        val config = second as Config
        ProgramCell(config, item)
        Spacer(Modifier.fillMaxWidth(1f).height(config.cell.spacer.spacerDp))
    }
}
