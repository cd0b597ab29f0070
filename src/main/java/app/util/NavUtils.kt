package app.util

import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.helper.DimensionUtils
import app.screens.FirstFrameEvent
import app.screens.NavArgsManager
import com.brivotor.core.App

/**
 * Hands [arg] to the destination by name: it is stored in App.navArgs under a fresh name, and the
 * name is the route's one path argument ("$route/$name"); the screen reads it with
 * NavArgsManager.ResolveArg.
 */
fun NavController.navigateWithArg(route: String, arg: Any?, builder: NavOptionsBuilder.() -> Unit = {}) {
    val argName = "$route-${System.nanoTime()}"
    App.instance.navArgs.add(NavArgsManager.NavArg(argName, arg))
    navigate("$route/$argName", builder)
}

/**
 * Options of a bottom-bar tab: an earlier copy of the tab and everything above it is popped, so
 * tabs do not pile up, and the tab is not stacked twice.
 */
fun NavOptionsBuilder.applyNavOptions(key: String) {
    val arg = if (key == FirstFrameEvent.ExternalDestination.key) "external" else "apiLink"
    popUpTo("$key/{$arg}") { inclusive = true }
    launchSingleTop = true
}

/** Height of the bottom bar: 16 scaled units. */
val bottomBarHeight: Dp get() = DimensionUtils.scaledDp(16f)

val Float.scaledDp: Dp get() = DimensionUtils.scaledDp(this)
val Number.spacerDp: Dp get() = DimensionUtils.spacerDp(this)
