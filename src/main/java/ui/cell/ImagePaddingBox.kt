package ui.cell

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import com.brivotor.core.domain.model.Config

/**
 * Adapts showImage to a composable call with its arguments bound. changed is kept, unused.
 */
internal class ImagePaddingBox(
    private val scope: BoxScope,
    private val image: Config.Image,
    private val padX: Float,
    private val padY: Float,
    private val sizeState: MutableState<IntSize>,
    private val changed: Int
) {
    @Composable
    operator fun invoke() {
        CellContentKt.showImage(scope, image, padX, padY, sizeState)
    }
}
