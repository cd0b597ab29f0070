/*
 * Supplies reusable navigation callbacks: a function object whose kind decides how it treats its
 * argument, plus composable dialog bodies that read string arguments from a NavBackStackEntry.
 * NAV_ARG_INSTANCE sets up a navigation argument as an optional string. When arguments are
 * missing, the dialogs render nothing or receive nulls.
 */
package app.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import app.ui.compose.showMessage
import app.ui2.PushDialog
import app.zoom.ZoomableImageDialog

class NavigationLambda(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                (arg as SemanticsPropertyReceiver)
            }
            else -> {
                (arg as NavArgumentBuilder).apply {
                    // With nullable set and a null default, the argument can be left out of the
                    // route and then reads back as null, which is why the dialog bodies below use
                    // safe calls.
                    nullable = true
                    defaultValue = null
                    type = NavType.StringType
                }
            }
        }
    }

    /**
     * Shared instances, so callers reuse one object for each kind.
     */
    companion object {
        val SEMANTICS_INSTANCE = NavigationLambda(0)
        val NAV_ARG_INSTANCE = NavigationLambda(1)

        /** The "fullImage" dialog: the zoomable image of imgPath. */
        val FULL_IMAGE_INSTANCE: @Composable (NavBackStackEntry) -> Unit = { entry ->
            entry.arguments?.getString("imgPath")?.let { ZoomableImageDialog(it) }
        }

        /** The "error_dialog" dialog: the message of errorMessage. */
        val ERROR_DIALOG_INSTANCE: @Composable (NavBackStackEntry) -> Unit = { entry ->
            entry.arguments?.getString("errorMessage")?.let { showMessage(it) }
        }

        /** The "push_dialog" dialog: the push's texts and image over the Close and Show buttons. */
        val PUSH_DIALOG_INSTANCE: @Composable (NavBackStackEntry) -> Unit = { entry ->
            val args = entry.arguments
            PushDialog(
                argName = args?.getString("argName"),
                title = args?.getString("title"),
                description = args?.getString("description"),
                img = args?.getString("img"),
                pid = args?.getString("pid"),
                external = args?.getString("external")
            )
        }
    }
}
