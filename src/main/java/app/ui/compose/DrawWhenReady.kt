package app.ui.compose

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** StyledText's draw step: the text is drawn only once its size has settled ([ready]). */
class DrawWhenReady(private val ready: State<Boolean>) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        if (ready.value) scope.drawContent()
    }
}
