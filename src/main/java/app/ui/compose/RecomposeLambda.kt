/*
 * Composable callable that chooses what to draw from kind. With 0 it draws the gradient
 * placeholder, and with any other value it draws PagerContent from the list and pager state.
 */
package app.ui.compose

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.LinearGradient
import app.ui3.PagerContent

class RecomposeLambda(

    private val changed: Int,

    private val content: Any,

    private val parameter: Any,

    private val kind: Int,

    ) {

    /**
     * content and parameter must have the types kind expects, or the casts throw
     * ClassCastException.
     */
    @Composable
    operator fun invoke() = when (kind) {

        0 -> PlaceholderScreens.gradientPlaceholder(
            content as LinearGradient,
            parameter as Modifier
        )

        else -> PagerContent(

            content as ArrayList<*>,

            parameter as PagerState,
        )
    }
}
