/*
 * Holds two shared composable lambdas: one draws nothing, the other shows SearchScreen.
 */
package app.ui3

import androidx.compose.runtime.Composable
import app.ui.searchbar.SearchScreen

object ComposeLambdas2 {
    val emptyContent: @Composable () -> Unit = {}
    val placeholderContent: @Composable () -> Unit = { SearchScreen() }
}
