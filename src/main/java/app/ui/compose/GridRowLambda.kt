package app.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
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
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p0: Composer,
        p1: Int,
    ) {
        // Passes the stored flags with the low bit set and ignores p1.
        LazyConfigGrid(modalHolder, mode, cornerState, p0, onFocusChanged or 1)
    }
}
