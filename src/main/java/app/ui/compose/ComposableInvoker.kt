package app.ui.compose

import androidx.compose.runtime.Composer

class ComposableInvoker(
    private val prevVisibleValue: Function2<Composer, Int, Unit>,
) : Function2<Composer, Int, Unit> {
    /**
     * Forwards the composer but always passes 0, dropping changed.
     */
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) = prevVisibleValue(composer, 0)
}
