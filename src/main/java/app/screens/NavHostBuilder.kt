/*
 * Builds the navigation graph: invoking it with a NavGraphBuilder registers the screen and dialog
 * routes. Each screen's content lambda builds a route object from the shared loading state and
 * controller, then calls it with the AnimatedContentScope receiver and the NavBackStackEntry. Path
 * placeholders declared without navArgument become string arguments, which the route objects read
 * with getString.
 */
package app.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navArgument
import androidx.compose.material.DrawerState as PanelSession
import app.ui.compose.ScreenContentLambda as WebViewRoute

/**
 * The same MutableState instance goes to every route object that takes it, so any of them can
 * change what the others observe. Only the external route also receives the drawer session.
 */
class NavHostBuilder(
    private val loadingState: MutableState<Boolean>,
    private val navController: NavHostController,
    private val session: PanelSession
) : Function1<NavGraphBuilder, Unit> {

    /**
     * Route objects are constructed inside each content lambda, so a new instance is made whenever
     * that lambda recomposes. The push dialog below reuses NavigationLambda.NAV_ARG_INSTANCE for
     * all five query arguments and passes no DialogProperties, so the defaults apply.
     */
    override fun invoke(graph: NavGraphBuilder) {
        // The splash route takes no arguments and none of the shared state.
        graph.composable(
            route = "splash",
            content = { splash.SplashScreen() }
        )
        // {external} is a string path argument; ExternalRoute is also given the drawer session.
        graph.composable(
            FirstFrameEvent.ExternalDestination.route + "/{external}",
            content = {
                ExternalRoute(
                    loadingState, navController, session
                )(this, it)
            }
        )
        graph.composable(
            FirstFrameEvent.ApiLinkDestination.route + "/{apiLink}",
            content = {
                ApiLinkRoute(
                    loadingState, navController
                )(this, it)
            }
        )
        // AuthorArchiveRoute gets a leading 0 before the shared state, and {authorId} arrives as a
        // string.
        graph.composable(
            "author_archive/{authorId}",
            content = {
                AuthorArchiveRoute(
                    0, loadingState, navController
                )(this, it)
            }
        )
        // FirstApiLinkRoute reads this {apiLink} with getString and renders nothing without it.
        graph.composable(
            FirstFrameEvent.FirstApiLinkDestination.route + "/{apiLink}",
            content = {
                FirstApiLinkRoute(
                    loadingState, navController
                )(this, it)
            }
        )
        // SecondApiLinkRoute follows the same pattern, also setting visibility from
        // DefaultFilters.enabled.
        graph.composable(
            FirstFrameEvent.SecondApiLinkDestination.route + "/{apiLink}",
            content = {
                SecondApiLinkRoute(
                    loadingState, navController
                )(this, it)
            }
        )
        graph.composable(
            "categories/{apiLink}",
            content = {
                CategoriesRoute(
                    loadingState, navController
                )(this, it)
            }
        )
        graph.composable(
            FirstFrameEvent.ThirdApiLinkDestination.route + "/{apiLink}",
            content = {
                ThirdApiLinkRoute(
                    loadingState, navController
                )(this, it)
            }
        )
        // PodcastCategoryRoute sets the shared state to false and records podcastCategory as the
        // search query.
        graph.composable(
            "podcastCategory/{apiLink}",
            content = {
                PodcastCategoryRoute(
                    loadingState, navController
                )(this, it)
            }
        )
        graph.composable(
            "podcastDetail/{apiLink}",
            content = {
                PodcastDetailRoute(
                    loadingState, navController
                )(this, it)
            }
        )
        graph.composable(
            FirstFrameEvent.FourthApiLinkDestination.route + "/{apiLink}",
            content = {
                FourthApiLinkRoute(
                    loadingState, navController
                )(this, it)
            }
        )
        // Like the external route this takes an {external} argument, but no drawer session is
        // passed.
        graph.composable(
            "detail_slider/{external}",
            content = {
                SliderDetailRoute(
                    loadingState, navController
                )(this, it)
            }
        )
        // There is no path argument, and the route object receives 0 ahead of the shared state.
        graph.composable(
            "settings",
            content = {
                SettingsRoute(
                    0, loadingState, navController
                )(this, it)
            }
        )
        // The plain name here is not the import aliased as WebViewRoute, because an aliased import
        // does not bring in its original name.
        graph.composable(
            "jwPlayerScreen/{videoUrl}",
            content = {
                ScreenContentLambda(
                    0, loadingState, navController
                )(this, it)
            }
        )
        // WebViewRoute is the aliased app.ui.compose.ScreenContentLambda, given 1, and {url}
        // arrives as a string.
        graph.composable(
            "webView/{url}",
            content = {
                WebViewRoute(
                    1, loadingState, navController
                )(this, it)
            }
        )
        graph.composable(
            FirstFrameEvent.FifthApiLinkDestination.route + "/{apiLink}",
            content = {
                FifthApiLinkRoute(
                    loadingState, navController
                )(this, it)
            }
        )
        graph.composable(
            "story/{argName}",
            content = {
                StoryScreenLambda(
                    loadingState, navController
                )(this, it)
            }
        )
        // Search takes a leading 0 and search_detail does not; both declare an apiLink
        // placeholder.
        graph.composable(
            "search/{apiLink}",
            content = {
                SearchScreenLambda(
                    0, loadingState, navController
                )(this, it)
            }
        )
        graph.composable(
            "search_detail/{apiLink}",
            content = {
                SearchDetailScreenLambda(
                    loadingState, navController
                )(this, it)
            }
        )
        // imgPath is a query argument, so the route reads fullImage?imgPath=value. Back press or a
        // tap outside dismisses the dialog, and turning off the platform default width lets the
        // content go beyond the usual dialog width.
        graph.dialog(
            "fullImage?imgPath={imgPath}",
            arguments = listOf(navArgument("imgPath") { type = NavType.StringType }),
            dialogProperties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            ),
            content = NavigationLambda.FULL_IMAGE_INSTANCE
        )
        // Uses the same dialog properties as fullImage; errorMessage is a string query argument
        // passed to ERROR_DIALOG_INSTANCE.
        graph.dialog(
            "error_dialog?errorMessage={errorMessage}",
            arguments = listOf(navArgument("errorMessage") { type = NavType.StringType }),
            dialogProperties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            ),
            content = NavigationLambda.ERROR_DIALOG_INSTANCE
        )
        // argName is the path's placeholder; the push's texts, image and target are optional query parameters.
        graph.dialog(
            "push_dialog/{argName}?title={title}&description={description}&img={img}&pid={pid}&external={external}",
            arguments = listOf(
                navArgument("title", NavigationLambda.NAV_ARG_INSTANCE),
                navArgument("description", NavigationLambda.NAV_ARG_INSTANCE),
                navArgument("img", NavigationLambda.NAV_ARG_INSTANCE),
                navArgument("pid", NavigationLambda.NAV_ARG_INSTANCE),
                navArgument("external", NavigationLambda.NAV_ARG_INSTANCE)
            ),
            content = NavigationLambda.PUSH_DIALOG_INSTANCE
        )
    }
}
