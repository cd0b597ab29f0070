/*
 * Composable callable that chooses what to draw from kind. With 0 it draws the gallery detail
 * placeholder, and with any other value it draws a TimerInfoBar.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brivotor.core.domain.model.InfoBar
import app.ui3.TimerInfoBar

class ComposeBarLambda(

    private val changed: Int,

    private val kind: Int,

    private val content: Any,

    ) {

    /**
     * content must match kind (a Modifier for 0, an InfoBar otherwise), or the cast throws
     * ClassCastException.
     */
    @Composable operator fun invoke() = when (kind) {

        0 -> PlaceholderScreens.galleryDetailPlaceholder(
            content as Modifier
        )

        else -> TimerInfoBar(
            content as InfoBar
        )
    }
}
