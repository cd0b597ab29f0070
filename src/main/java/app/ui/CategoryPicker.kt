/*
 * Composable that resolves a route's navigation argument into an external url, title and post
 * parameters, then shows a category-type CommonPage for them.
 */
package app.ui

import androidx.compose.runtime.Composable
import app.screens.NavArgsManager
import app.ui.compose.LinkType
import app.ui.page.CommonPage
import com.brivotor.core.domain.cellmodel.ClickItemData
import strings.StringUtils

@Composable
fun renderCategoryPicker(route: String) {

    var url = ""
    var title = ""
    var postParams: Map<String, String>? = null
    NavArgsManager.ResolveArg(route, null) { clickItemData: ClickItemData? ->
        clickItemData?.let {
            url = it.external ?: ""
            title = it.title ?: ""
            postParams = it.postParams
        }
    }
    // These are plain locals, not Compose state; a null clickItemData leaves them empty and null.
    val isEmptyUrl = url.isEmpty()
    val navBar : String = StringUtils.substringBeforeLast(
        route,
        "/"
    )
    // Without an external url the route minus its last segment is used.
    CommonPage(isEmptyUrl.let { if (isEmptyUrl) navBar else url }, title, LinkType.CATEGORY, postParams)
}
