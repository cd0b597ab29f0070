package app.ui.compose

import androidx.compose.runtime.Composable

/** Runs [content] as its own composable call (its own recomposition scope); draws nothing itself. */
@Composable
fun CardsRecomposeBlock(content: @Composable () -> Unit) {
    content()
}
