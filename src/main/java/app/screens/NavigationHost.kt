package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.di.AppState
import app.update.UpdateDialog
import androidx.compose.material.DrawerState as PanelSession
import com.brivotor.core.App
import com.brivotor.core.MainActivity

/**
 * The app's navigation host. The controller is MainActivity's, kept in App.mainNavController for
 * every navigate call; the bottom bar's visibility is AppState.isVisible, which the destinations set.
 */
@Composable
fun NavigationHost(navState: NavBarState, isError: MutableState<Boolean>, exoPlayerController: Player) {
    val navController = App.instance.mainNavController
    NavController(navController, AppState.isVisible, (App.currentActivity() as MainActivity).drawerState)
    // The update popup (first config's CheckVersion) sits above every destination.
    UpdateDialog()
}

/** The NavHost: starts at "splash"; destinations switch without animation. */
@Composable
fun NavController(navController: NavHostController, loadingState: MutableState<Boolean>, session: PanelSession) {
    NavHost(
        navController = navController,
        startDestination = "splash",
        enterTransition = NavEnterTransition,
        exitTransition = NavExitTransition,
        builder = NavHostBuilder(loadingState, navController, session)
    )
}
