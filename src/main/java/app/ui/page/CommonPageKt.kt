/*
 * Shows a list page for a non-empty link. It gets a Hilt view model and gives it the link and the
 * optional query params. It looks up a nav bar config and a layout config for the link in the
 * app's navigation menu: the layout config sets the shared theme color, and the nav bar config is
 * shown as settings text through addLifecycle. The article list gets the view model and a lazy
 * list state, which it shares with the ad item callback. When params exist and the load reports
 * status 200, the news externals are saved to preferences.
 */
package app.ui.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.helper.PreferenceStore
import app.navigation.SettingsTextComposable
import app.notification.TemplateRenderer
import ye.ArticleListContent
import ye.RenderCounter
import app.ui.compose.LinkType
import app.ui.compose.ThemedSurface
import com.brivotor.core.App

@Composable
fun CommonPage(
    link: String?,
    title: String = "",
    linkType: LinkType,
    params: Map<String, String>? = null
) {
    // link null değilse ve boş değilse devam et
    if (link.isNullOrEmpty()) return

    // The apply block runs on every recomposition, so link and queryParams are set again each
    // time, before ArticleListContent reads the view model.
    val viewModel: CommonPageViewModel = hiltViewModel<CommonPageViewModel>().apply {
        this.link = link
        this.queryParams=params
    }

    val defaultTitle = AppHelpers.defaultShareTitle
    val shareTitle = App.shareTitle

    val navMenu = App.getInstance().navigationMenu
    // If navMenu is null, both lookups give null: no settings text is added and
    // TemplateRenderer.themeColor is left as it was.
    val tbs = navMenu?.let { DimensionUtils.findNavBarConfig(link, it) }
    val stbls = navMenu?.let { DimensionUtils.findLayoutConfig(link, it) }

    AppHelpers.addLifecycle {
        tbs?.let { SettingsTextComposable(title, it) }
    }

    // Sayfa arka plan renklerinden tema rengini seç
    stbls?.let { pageBG ->
        TemplateRenderer.themeColor = AppHelpers.pickThemeColor(
            pageBG.bgColorDark,
            pageBG.bgColorLight
        )
    }
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The same state goes to the list and to the ad callback, so the refresh counter sees the
        // list's real scroll position.
        val listState = androidx.compose.foundation.lazy.rememberLazyListState()
        Box(modifier = Modifier.zIndex(-1f),contentAlignment = Alignment.Center) {
            ArticleListContent(
                viewModel = viewModel,
                linkType = linkType,
                lazyListState = listState,
                adItemContent = {
                    RenderCounter.incrementRefreshHubRequest(viewModel, listState, LinkType.MENU_PAGER)
                }
            )
        }
    }
    ThemedSurface(
        Content = {
            if ( params!=null){
                // Reading intValue during composition subscribes to it, so this block runs again
                // when the status code changes.
                val status =viewModel.statusCode.intValue
                if (status==200){
                    // Haberlerin external değerlerini virgülle ayrılmış olarak kaydet
                    val dsModel =viewModel.dataList.value?.filter { it.news != null }
                    if (dsModel != null) {
                        val builder = StringBuilder()
                        // Each external is quoted and followed by a comma, so externals a and b
                        // give "a","b", with a trailing comma; tabs whose news is null are
                        // filtered out above.
                        dsModel.forEach { tab ->
                            tab.news?.forEach { news ->
                                val mine=("\"${news.external}\",")
                                builder.append(mine)
                            }
                        }
                        val preferences =PreferenceStore.getPreferences()
                        // Each successful load replaces the whole stored value under this key.
                        PreferenceStore.putString("BOOKMARK_AGENDA_NEW",builder.toString(),preferences)
                    }
                }
            }
        })
}
