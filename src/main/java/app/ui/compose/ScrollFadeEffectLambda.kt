/*
 * Holds the values needed to run the scroll fade effect as a coroutine tied to this composition.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import com.brivotor.core.domain.model.Config

class ScrollFadeEffectLambda(
    private val FADE_HEIGHT: Float,
    private val listState: LazyListState,
    private val offsetActual: MutableFloatState,
    private val myConfig: Config,
) {
    /**
     * The effect is keyed only on listState: a new list state cancels and restarts it, while a
     * change to fade height, offset or config alone does not.
     */
    @Composable
    operator fun invoke() {
        // Scroll offset effect
        LaunchedEffect(
            listState,
            ScrollFadeEffect(
                listState,
                offsetActual,
                FADE_HEIGHT,
                myConfig,
            ),
        )
    }
}
