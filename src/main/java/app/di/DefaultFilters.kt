package app.di

import app.screens.Screen

val homeRoutes: List<String> = listOf(Screen.Home.route)
val enabled: Boolean = true
/**
 * List order is kept as written, and Home comes last.
 */
val screens: List<Screen> = listOf(Screen.Matches, Screen.News, Screen.Standings, Screen.Settings, Screen.Home)
