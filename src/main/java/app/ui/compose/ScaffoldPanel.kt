package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController

/** A full-size panel holding one screen's content. */
@Composable
fun ScaffoldPanel(content: @Composable BoxScope.() -> Unit) {
    Box(modifier = Modifier.fillMaxSize(), content = content)
}

/** The panel of one page ([page] of [pagerState]) of a detail pager opened at [index] under [title]. */
@Composable
fun ScaffoldPanel(
    page: Int,
    pagerState: PagerState,
    index: Int,
    title: String,
    content: @Composable BoxScope.() -> Unit,
) {
    // The page's own nav host: blank until the pager settles on the page, then its content opens
    // with the page transition.
    val navController = rememberNavController()
    NavHostContent(pagerState, navController) { ScaffoldPanel(content) }()
    PagerEffect(pagerState, page, index, navController, title)()
}
