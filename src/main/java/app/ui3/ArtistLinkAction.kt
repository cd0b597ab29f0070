package app.ui3

import app.helper.AppHelpers

/**
 * Shares a link through the system chooser: [title] as the subject and first line, [url] as the
 * text. [kind] 0 is the album-image share; it is the only kind callers use.
 */
class ArtistLinkAction(
    private val kind: Int,
    private val title: String,
    private val url: String,
) : () -> Unit {
    override fun invoke() {
        AppHelpers.shareText(title = title, message = url)
    }
}
