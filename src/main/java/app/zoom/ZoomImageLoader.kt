package app.zoom

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import kotlinx.coroutines.CoroutineScope

/**
 * Downloads the image at url and hands its bitmap to the view. A failed load leaves the view empty.
 */
class ZoomImageLoader(
    private val context: Context,
    private val url: String,
    private val view: SubsamplingScaleImageView,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The view draws a plain bitmap, so hardware bitmaps are not allowed.
        val request = ImageRequest.Builder(context)
            .data(url)
            .allowHardware(false)
            .build()
        val result = context.imageLoader.execute(request)
        val bitmap = ((result as? SuccessResult)?.drawable as? BitmapDrawable)?.bitmap ?: return
        view.setImage(ImageSource.bitmap(bitmap))
    }
}
