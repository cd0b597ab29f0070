package app.notification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.page.CommonPageViewModel
import uh.ContentSlotEffect

/** The page of one api link shown in a popup panel (a POPUP_API_LINK settings item, the consent text link). */
object TextComponent {
    @Composable
    operator fun invoke(href: String) = Show(href)

    /** Loads [url] (an api link without its prefix) and lists its widgets through the renderer. */
    @Composable
    fun Show(url: String) {
        val viewModel = hiltViewModel<CommonPageViewModel>(key = "popup:$url").apply { link = url }
        val scope = rememberCoroutineScope()
        DisposableEffect(viewModel) { ContentSlotEffect(viewModel, scope) }
        val pagerState = rememberPagerState { 1 }
        LazyColumn(modifier = Modifier.fillMaxSize().background(TemplateRenderer.themeColor)) {
            viewModel.dataList.value?.forEach { data ->
                addTemplateItems(data, scope, pagerState, null, viewModel.stats, 0, contentSlot = viewModel)
            }
        }
    }
}
