package app.notification

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.page.CommonPageViewModel
import app.ui.palette.ColorPalette
import com.brivotor.core.domain.model.Data
import uh.ContentSlotEffect

/** Shared state of the widget renderer: page background, the list on screen, one-link loads. */
object TemplateRenderer {
    /** Background of the page being drawn (the renderer's top-level themeColor); pages set it from their layout config. */
    var themeColor: Color
        get() = app.notification.themeColor
        set(value) { app.notification.themeColor = value }

    /** The list shown last; scroll-to-top acts on it. */
    var lazyListState: LazyListState? = null

    /** Loads [url] (with [params] when given) and hands its first widget to [content], null until loaded. */
    @Composable
    fun Render(url: String, params: Map<String, String>?, content: @Composable (Data?) -> Unit) {
        val viewModel = hiltViewModel<CommonPageViewModel>(key = "render:$url").apply {
            link = url
            queryParams = params
        }
        val scope = rememberCoroutineScope()
        DisposableEffect(viewModel) { ContentSlotEffect(viewModel, scope) }
        content(viewModel.dataList.value?.firstOrNull())
    }
}
