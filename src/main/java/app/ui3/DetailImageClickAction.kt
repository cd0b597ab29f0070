package app.ui3

import app.constants.ExternalType
import app.helper.AppHelpers
import com.brivotor.core.domain.cellmodel.ClickItemData
import com.brivotor.core.domain.model.DetailImageModel

/**
 * A tap on the detail image: plays the attached news video when there is one, otherwise opens the
 * image full screen.
 */
class DetailImageClickAction(private val model: DetailImageModel) : () -> Unit {
    override fun invoke() {
        val video = model.haberVideo
        val image = model.image
        if (!video?.external.isNullOrEmpty()) {
            AppHelpers.handleExternalLink(ClickItemData(title = video?.title ?: "", external = video?.external))
        } else if (!image.isNullOrEmpty()) {
            AppHelpers.handleExternalLink(ClickItemData(external = ExternalType.IMAGE.value + image))
        }
    }
}
