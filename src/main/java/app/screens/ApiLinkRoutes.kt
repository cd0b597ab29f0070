/*
 * Composable navigation destinations, each an object invoked with the animation scope and the
 * back-stack entry. Every route except AuthorArchiveRoute does the same setup first. It sets the
 * bottom bar's visibility, records a route string through AppState.setSearchQuery, and stores the
 * top back-stack route in AppState.label. It then draws its screen, mostly gated on or fed by the
 * entry's arguments. TabLinkRoute and LinkPageRoute are bases whose subclasses supply only the
 * destination and link, or the query string. AuthorArchiveRoute hands all of its work to
 * NavHostContent.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.material.DrawerState as PanelSession
import app.di.AppState
import app.di.DefaultFilters
import app.helper.AppHelpers.getApiLinks
import app.helper.AppHelpers.handleExternalLink
import app.livescore.HomeScreen
import app.settings.ui.SettingsRoot
import app.ui.compose.LinkType
import app.ui.page.CommonPage
import app.ui.renderCategoryPicker
import com.brivotor.core.domain.cellmodel.ClickItemData

// Destinations in the pattern of FirstApiLinkRoute: set the bar's visibility, record the route,
// read the argument, show the screen.

/** Home tab: "default" shows the home page; any other value is a link (a push target) opened over it. */
class ExternalRoute(
    private val visibleState: MutableState<Boolean>,
    private val navController: NavHostController,
    private val session: PanelSession,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backEntry: NavBackStackEntry) {
        // Tab screens follow DefaultFilters.enabled for the bar, while the link, detail and
        // settings pages below set it to false.
        visibleState.value = DefaultFilters.enabled
        AppState.setSearchQuery(FirstFrameEvent.ExternalDestination.route)
        // Read from the controller rather than from backEntry, so it is the route of the entry on
        // top when this composes.
        AppState.label = navController.currentBackStackEntry?.destination?.route
        val external = backEntry.arguments?.getString("external")
        // A missing argument draws nothing. HomeScreen is drawn both for "default" and for any
        // link value.
        external?.let {
            HomeScreen()
            // Keyed on the value, so a given link is opened once and not again on each
            // recomposition.
            if (it != "default") LaunchedEffect(it) { handleExternalLink(ClickItemData(external = it)) }
        }
    }
}

/** A tab that shows the page of one api link. */
open class TabLinkRoute(
    private val visibleState: MutableState<Boolean>,
    private val navController: NavHostController,
    private val destination: FirstFrameEvent,
    private val link: () -> String?,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backEntry: NavBackStackEntry) {
        visibleState.value = DefaultFilters.enabled
        AppState.setSearchQuery(destination.route)
        AppState.label = navController.currentBackStackEntry?.destination?.route
        // The argument only gates drawing; the page shows the subclass's link, whose lambda runs
        // on each composition.
        val apiLink = backEntry.arguments?.getString("apiLink")
        // Nothing is drawn when "apiLink" is missing.
        apiLink?.let { CommonPage(link(), linkType = LinkType.CATEGORY) }
    }
}

/**
 * Each subclass pairs a tab destination with the api link field its page shows, read from
 * getApiLinks() when the tab composes.
 */
class ApiLinkRoute(visibleState: MutableState<Boolean>, navController: NavHostController) :
    TabLinkRoute(visibleState, navController, FirstFrameEvent.ApiLinkDestination, { getApiLinks().categoryVideos })

class ThirdApiLinkRoute(visibleState: MutableState<Boolean>, navController: NavHostController) :
    TabLinkRoute(visibleState, navController, FirstFrameEvent.ThirdApiLinkDestination, { getApiLinks().categoryNotifications })

class FourthApiLinkRoute(visibleState: MutableState<Boolean>, navController: NavHostController) :
    TabLinkRoute(visibleState, navController, FirstFrameEvent.FourthApiLinkDestination, { getApiLinks().homeScreenPodcast })

class FifthApiLinkRoute(visibleState: MutableState<Boolean>, navController: NavHostController) :
    TabLinkRoute(visibleState, navController, FirstFrameEvent.FifthApiLinkDestination, { getApiLinks().quranPage })

/** A link page reached through handleExternalLink: the ClickItemData is resolved by name. */
open class LinkPageRoute(
    private val visibleState: MutableState<Boolean>,
    private val navController: NavHostController,
    private val query: String,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backEntry: NavBackStackEntry) {
        // Link pages always hide the bottom bar, whatever DefaultFilters says.
        visibleState.value = false
        AppState.setSearchQuery(query)
        AppState.label = navController.currentBackStackEntry?.destination?.route
        // Unlike in TabLinkRoute, the argument value itself is what renderCategoryPicker receives.
        backEntry.arguments?.getString("apiLink")?.let { renderCategoryPicker(it) }
    }
}

/**
 * The query is the fixed route string these pages record, e.g. "categories".
 */
class CategoriesRoute(visibleState: MutableState<Boolean>, navController: NavHostController) :
    LinkPageRoute(visibleState, navController, "categories")

class PodcastDetailRoute(visibleState: MutableState<Boolean>, navController: NavHostController) :
    LinkPageRoute(visibleState, navController, "podcastDetail")

/** Author archive: NavHostContent's composableContent. */
class AuthorArchiveRoute(
    private val kind: Int,
    private val visibleState: MutableState<Boolean>,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backEntry: NavBackStackEntry) {
        // Runs NavHostContent's composableContent as an extension on the animation scope, so this
        // route sets no state itself.
        with(NavHostContent(visibleState, navController)) { scope.composableContent(backEntry) }
    }
}

class SettingsRoute(
    private val kind: Int,
    private val visibleState: MutableState<Boolean>,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backEntry: NavBackStackEntry) {
        // SettingsRoot is drawn whatever the arguments are, and the recorded route is always
        // "settings".
        visibleState.value = false
        AppState.setSearchQuery("settings")
        AppState.label = navController.currentBackStackEntry?.destination?.route
        SettingsRoot()
    }
}
