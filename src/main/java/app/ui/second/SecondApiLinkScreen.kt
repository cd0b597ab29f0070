package app.ui.second

import androidx.compose.runtime.Composable
import app.helper.AppHelpers.getApiLinks
import app.ui.compose.LinkType
import app.ui.page.CommonPage

/** The authors tab's page. apiLink names the tab's navigation argument. */
@Composable
fun SecondApiLinkScreen(apiLink: String) {
    CommonPage(getApiLinks().categoryAuthors, linkType = LinkType.CATEGORY)
}
