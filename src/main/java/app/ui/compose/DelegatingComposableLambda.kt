package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import container.ContentContainer

class DelegatingComposableLambda(
    private val updatedChanged: Int,
    private val kind: Int,
    private val modifier: Any,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p0: Composer,
        p1: Int,
    ) {
        // Kind 0 expects a Modifier and any other kind a composable lambda; a mismatched value
        // throws ClassCastException. p1 is ignored.
        when (kind) {
            0 -> videoDetailPlaceholder(modifier as Modifier, p0, updatedChanged or 1)
            else -> ContentContainer(modifier as @Composable () -> Unit, p0, updatedChanged or 1)
        }
    }
}
