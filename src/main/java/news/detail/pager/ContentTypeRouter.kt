/*
 * Picks which detail screen to render for a pager page by checking the path for known
 * external-type prefixes. It then passes the path, minus that prefix, to the matching screen's
 * Show along with the pager state, index, visibility and title.
 */
package news.detail.pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.constants.ExternalType

class ContentTypeRouter(
    private val path: String,
    private val pagerState: PagerState,
    private val index: Int,
    private val visible: Boolean,
    private val title: String,
) {
    @Composable
    fun Content() {
        // Branches are tried top to bottom, and the first prefix found anywhere in the path wins;
        // a path that matches no prefix renders nothing.
        when {
            // removePrefix strips only a leading prefix, so when the prefix is found mid-path the
            // path is passed on unchanged.
            path.contains(ExternalType.NEWS.prefix) -> {
                PlaceholderEffect.Show(
                    path.removePrefix(ExternalType.NEWS.prefix), pagerState, index,
                    visible, title
                )
            }

            path.contains(ExternalType.VIDEO.prefix) -> {
                AdWarningEvent.Show(
                    path.removePrefix(ExternalType.VIDEO.prefix), pagerState, index,
                    visible, title
                )
            }

            path.contains(ExternalType.ALBUM.prefix) -> {
                NativeAdInitListener.Show(
                    path.removePrefix(ExternalType.ALBUM.prefix), pagerState, index,
                    visible, title
                )
            }

            path.contains(ExternalType.FOTO_HABER.prefix) -> {
                NativeAdInitListener.Show(
                    path.removePrefix(ExternalType.FOTO_HABER.prefix), pagerState, index,
                    visible, title
                )
            }

            path.contains(ExternalType.ARTICLE_SOURCE.prefix) -> {
                ColumnistScreen.Show(
                    path.removePrefix(ExternalType.ARTICLE_SOURCE.prefix), pagerState, index,
                    visible, title
                )
            }
        }
    }
}
