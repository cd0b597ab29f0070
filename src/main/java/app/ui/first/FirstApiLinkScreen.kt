package app.ui.first

import androidx.compose.runtime.Composable
import app.helper.AppHelpers.getApiLinks
import app.ui.compose.LinkType
import app.ui.page.CommonPage

/** The gallery tab's page. apiLink names the tab's navigation argument. */
@Composable
fun FirstApiLinkScreen(apiLink: String) {
    CommonPage(getApiLinks().categoryGallery, linkType = LinkType.CATEGORY)
}
