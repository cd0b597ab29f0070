package app.ui.podcastcategory

import androidx.compose.runtime.Composable
import app.helper.AppHelpers.getApiLinks
import app.screens.NavArgsManager
import app.ui.compose.LinkType
import app.ui.page.CommonPage
import com.brivotor.core.domain.cellmodel.ClickItemData

/**
 * A podcast category's page. apiLink names the navigation argument: the ClickItemData whose
 * external is the category (what followed "PDCATEGORY:"), appended to the podcast category link.
 */
@Composable
fun PodcastCategoryScreen(apiLink: String) {
    NavArgsManager.ResolveArg(apiLink, null) { clickItemData: ClickItemData? ->
        CommonPage(
            getApiLinks().categoryPodcast?.let { it + clickItemData?.external.orEmpty() },
            clickItemData?.title.orEmpty(),
            linkType = LinkType.CATEGORY
        )
    }
}
