/*
 * Shows or hides the bottom navigation row. It tracks the route on top of the main nav
 * controller's back stack and passes it, with the theme and scope, to ItemRowContent, whose result
 * is invoked inside the visibility block.
 */
package app.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.ui.theme.AppColors
import com.brivotor.core.App
import kotlinx.coroutines.CoroutineScope

object BottomBar {
val navState = NavBarState()
}

@Composable
fun BottomBarContent(
    theme: AppColors,
    scope: CoroutineScope,
    bottomBarState: MutableState<Boolean>
) {
    val navController = App.instance.mainNavController
    // This is null until the back stack flow first emits, or when the entry has no destination
    // route.
    val currentRoute =
        navController.currentBackStackEntryFlow.collectAsState(initial = null).value?.destination?.route

    // There are no enter or exit transitions, so toggling bottomBarState shows or hides the bar at
    // once.
    AnimatedVisibility(
        visible = bottomBarState.value,
        modifier = Modifier.semantics { contentDescription = "BottomNavigationBar" },
        enter = EnterTransition.None,
        exit = ExitTransition.None,
    ) {
        ItemRowContent(theme, currentRoute, scope).run { invoke() }
    }
}
