/*
 * Holds fixed screen and tab lists: homeRoutes has only the Home route, and names maps
 * defaultTypes to routes anew on each read, keeping bar order.
 */
package app.di

import app.screens.FirstFrameEvent
import app.screens.Screen

object DefaultFilters {
val homeRoutes: List<String> = listOf(Screen.Home.route)
val enabled: Boolean = true
/**
 * Home is listed last here.
 */
val screens: List<Screen> = listOf(Screen.Matches, Screen.News, Screen.Standings, Screen.Settings, Screen.Home)

/** The bottom-bar tabs, in bar order. */
val defaultTypes: List<FirstFrameEvent> = listOf(
    FirstFrameEvent.ExternalDestination, FirstFrameEvent.ApiLinkDestination,
    FirstFrameEvent.FirstApiLinkDestination, FirstFrameEvent.SecondApiLinkDestination,
    FirstFrameEvent.FourthApiLinkDestination
)
/** The tabs' routes. */
val names: List<String> get() = defaultTypes.map { it.route }
}
