package ui.cell

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import com.brivotor.core.domain.model.Config

/**
 * Adapts showImage to a (Composer, Int) lambda. The changed flags are fixed at construction.
 */
internal class ImagePaddingBox(
    private val scope: BoxScope,
    private val image: Config.Image,
    private val padX: Float,
    private val padY: Float,
    private val sizeState: MutableState<IntSize>,
    private val changed: Int
) : (Composer, Int) -> Unit {
    /**
     * The Int passed in is ignored; the stored changed value is forwarded instead.
     */
    override fun invoke(composer: Composer, unused: Int) {
        CellContentKt.showImage(scope, image, padX, padY, sizeState, composer, changed)
    }
}
