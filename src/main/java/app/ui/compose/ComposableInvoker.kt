package app.ui.compose

import androidx.compose.runtime.Composer

class ComposableInvoker(
    private val prevVisibleValue: Function2<Composer, Int, Unit>,
) : Function2<Composer, Int, Unit> {
    /**
     * Forwards the composer but always passes 0, dropping p1.
     */
    override fun invoke(
        p0: Composer,
        p1: Int,
    ) = prevVisibleValue(p0, 0)
}
