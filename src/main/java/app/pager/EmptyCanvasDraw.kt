/*
 * No-op Canvas draw callback, shared through a single reusable companion instance.
 */
package app.pager

import androidx.compose.ui.graphics.drawscope.DrawScope

class EmptyCanvasDraw : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {}

    companion object {
        val instance = EmptyCanvasDraw()
    }
}
