package app.compose

import androidx.compose.runtime.Composable
import app.helper.AppHelpers.getApiLinks
import app.screens.NavArgsManager
import app.ui.compose.LinkType
import app.ui.page.CommonPage
import com.brivotor.core.domain.cellmodel.ClickItemData

/**
 * "author_archive/{authorId}": authorId names the navigation argument, the ClickItemData whose
 * external is the author (what followed the ARTICLE_SOURCE_DETAIL prefix), appended to the
 * author archive link.
 */
@Composable
fun AuthorArchiveLink(authorId: String) {
    NavArgsManager.ResolveArg(authorId, null) { clickItemData: ClickItemData? ->
        CommonPage(
            getApiLinks().authorArchive?.let { it + clickItemData?.external.orEmpty() },
            clickItemData?.title.orEmpty(),
            linkType = LinkType.CATEGORY
        )
    }
}
