/*
 * Lays out a carousel as an optional top ad section, then a themed column. The column holds the
 * pager, the ad effect when it is not overlaid on the pager, and a bottom spacer. One pager state
 * is created here and shared with every child, so the ads and the pages follow the same current
 * page.
 */
package app.pager

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brivotor.core.domain.model.Config
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import app.ui.compose.ThemedSurface
import app.helper.themedBackground

@Composable
fun PagerSection(
    params: CarouselState,
    config: Config,
    height: Dp = 0.dp,
    content: @Composable (position: Int) -> Unit
) = with(params) {
    // Holder handed to the top content; created anew on every composition
    val jobRef = Ref.ObjectRef<Job?>()
    val scope = rememberCoroutineScope()
    // The virtual page count is 100 times the real count, so 5 items give 500, and
    // PageCountProvider uses it only in infinite mode.
    val pageCount = params.pageCount * 100

    // The pager starts mid-range on a multiple of the real count, so page % pageCount is 0; for
    // example, 500 / 5 / 2 * 5 = 250.
    val initialPage = if (isInfinite) pageCount / params.pageCount / 2 * params.pageCount else 0
    val pagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = remember(params, pageCount) { PageCountProvider(params, pageCount) }
    )

    if (showTopAd)
        ThemedSurface { TopAdContent(pagerState, params, jobRef, scope, initialPage).Content() }

    Column(
        modifier = Modifier.themedBackground(
            dark = config.cell.bgColorDark,
            light = config.cell.bgColorLight
        ),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ThemedSurface { PagerContent(pagerState, params, config, content).Content() }

        if (!showBottomAd)
            params.LifecycleAdEffect(pagerState, config, params)

        Spacer(Modifier.height(height))
    }
}
