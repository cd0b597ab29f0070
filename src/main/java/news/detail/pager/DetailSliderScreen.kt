package news.detail.pager

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.brivotor.core.domain.cellmodel.ClickItemData
import kotlin.jvm.internal.Ref

/**
 * The news detail slider: one page per link of [data].externalList (the tapped link alone when
 * there is no list), opened at the tapped link.
 */
@Composable
fun DetailSliderScreen(data: ClickItemData) {
    val items = data.externalList ?: listOfNotNull(data.external)
    if (items.isEmpty()) return
    val index = items.indexOf(data.external).coerceAtLeast(0)
    val pagerState = rememberPagerState(initialPage = index, pageCount = PageCountProvider(items))
    val lookup = remember(items) { Ref.ObjectRef<String>().apply { element = items[index] } }
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    PagerEffect(pagerState, items, lookup, scope, lifecycleOwner).Content()
    // Leaving the slider stops the shared player.
    DisposableEffect(Unit) { onDispose { PagerPlayer.release() } }
    val pageContent = HorizontalPagerContent(pagerState, index, data.title, items, data)
    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
        pageContent.Content(this, page)
    }
}
