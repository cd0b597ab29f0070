package app.ui.compose

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.render.UnderlineTarget
import app.style.Underline
import app.text.UnderlineHelper

/**
 * One function object with two roles, chosen by kind. first and second are cast per kind, so
 * arguments of the wrong type throw ClassCastException.
 */
class NavGraphLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) :
    (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // kind 0 builds the pager navigation graph, any other kind applies an underline
        when (kind) {
            0 -> {
                val navGraphBuilder = arg as NavGraphBuilder
                val pagerState = first as PagerState?
                if (pagerState != null) {
                    // BlankPage is registered only when a pager state exists, matching the start
                    // destination chosen in NavHostContent.
                    navGraphBuilder.composable("BlankPage") {}
                }
                navGraphBuilder.composable("ContentPage") { (second as @Composable () -> Unit)() }
            }

            else -> {
                // This branch requires arg to be an Underline, first an UnderlineHelper and second
                // an UnderlineTarget.
                val underline = arg as Underline
                (first as UnderlineHelper).applyUnderline(second as UnderlineTarget, underline)
            }
        }
    }
}
