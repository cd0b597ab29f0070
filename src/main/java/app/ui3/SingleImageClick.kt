package app.ui3

import app.helper.AppHelpers
import com.brivotor.core.domain.cellmodel.ClickItemData
import com.brivotor.core.domain.model.SingleImage

/** A tap on a single image opens its link; an image without one does nothing. */
class SingleImageClick(private val single: SingleImage) : () -> Unit {
    override fun invoke() {
        val external = single.external
        if (!external.isNullOrEmpty()) {
            AppHelpers.handleExternalLink(ClickItemData(external = external))
        }
    }
}
