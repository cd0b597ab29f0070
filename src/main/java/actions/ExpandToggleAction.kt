package actions

import app.constants.ExternalType
import app.helper.AppHelpers
import com.brivotor.core.domain.cellmodel.ClickItemData

/**
 * Opens [url] full screen. [kind] 1 is an image (the full-image dialog through the IMAGE link);
 * any other kind follows [url] as a link.
 */
class ExpandToggleAction(private val url: String, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val external = if (kind == 1) ExternalType.IMAGE.value + url else url
        AppHelpers.handleExternalLink(ClickItemData(external = external))
    }
}
