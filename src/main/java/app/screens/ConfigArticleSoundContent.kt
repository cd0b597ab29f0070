/*
 * Picks one of two composables by kind and casts three untyped arguments to the types that
 * composable needs.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import androidx.compose.material.DrawerState as PanelSession
import app.sound.ArticleSoundHandler
import app.ui3.ArticleSoundBar
import com.brivotor.core.domain.model.ArticleSound
import com.brivotor.core.domain.model.Config

internal class ConfigArticleSoundContent(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
    private val third: Any,
) {
    @Composable
    operator fun invoke() {
        // Kind 0 needs a NavHostController, a MutableState and a PanelSession, in that order; any
        // other kind needs a Config, an ArticleSound and an ArticleSoundHandler. A wrong type
        // throws ClassCastException, but the MutableState's Boolean parameter is erased and is not
        // checked.
        when (kind) {
            0 -> {
                NavController(
                    navController = first as NavHostController,
                    loadingState = second as MutableState<Boolean>,
                    session = third as PanelSession,
                )
            }
            else -> {
                ArticleSoundBar(
                    config = first as Config,
                    article = second as ArticleSound,
                    onChipClick = third as ArticleSoundHandler,
                )
            }
        }
    }
}
