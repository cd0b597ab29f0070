package app.ui3

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.sound.ArticleSoundHandler
import app.ui.compose.ConfigContainer
import com.brivotor.core.domain.model.Data

/**
 * The "listenArticle" block: the article's sound chip. The sound pauses when the detail pager
 * leaves [pagerViewPage] and stops when the block leaves the screen. Nothing without a sound URL
 * or config.
 */
@Composable
fun ListenArticle(data: Data, pagerViewPage: Int, detailPagerState: PagerState) {
    val sound = data.articleSound ?: return
    val config = data.config ?: return
    if (sound.articleSound.isNullOrEmpty()) return
    val context = LocalContext.current
    val handler = remember { ArticleSoundHandler(context) }
    DisposableEffect(handler) {
        onDispose { handler.release() }
    }
    LaunchedEffect(detailPagerState.currentPage) {
        if (detailPagerState.currentPage != pagerViewPage) handler.pause()
    }
    ConfigContainer(config) {
        ArticleSoundBar(config, sound, handler)
    }
}
