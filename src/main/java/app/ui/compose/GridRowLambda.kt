/*
 * Holds a config, lazy list state and corner value so the configured scroll bar can be composed
 * later through invoke.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.brivotor.core.domain.model.Config

/**
 * Lambda for rendering the configurable grid view
 */
class
GridRowLambda(
    private val modalHolder: Config,
    private val mode: LazyListState,
    private val cornerState: Int,
    private val onFocusChanged: Int,
) {
    @Composable
    operator fun invoke() {
        ConfigScrollBar(modalHolder, mode, cornerState)
    }
}
