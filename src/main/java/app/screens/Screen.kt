package app.screens

/** Named screens by route (DefaultFilters' lists and the Quran page). */
sealed class Screen(val route: String) {
    object Matches : Screen("matches")
    object News : Screen("news")
    object Standings : Screen("standings")
    object Settings : Screen("settings")
    object Home : Screen("home")
    object QuranPage : Screen("quranPage")
}
