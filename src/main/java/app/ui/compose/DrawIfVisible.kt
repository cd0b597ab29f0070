/*
 * Draw callback that draws the scope's content only while isPopupOpen is true, and otherwise draws
 * nothing.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class DrawIfVisible(
    private val isPopupOpen: MutableState<Boolean>,
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(scope: ContentDrawScope) {
        if (isPopupOpen.value) {
            scope.drawContent()
        }
    }
}
