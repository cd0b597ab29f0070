/*
 * Function object that picks one of two composables by variant, casts its two untyped arguments to
 * the types that composable expects, and passes on its stored changed flags.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.LinearGradient
import com.brivotor.core.domain.model.Data
import app.ui.cardcarousel.CarouselItem

class ContentLambda(
    private val changed: Int,
    private val first: Any,
    private val second: Any,
    private val variant: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        // Variant 0 needs a LinearGradient and a Modifier, and any other value needs a Data and a
        // three-argument function; a mismatched argument fails the cast with ClassCastException.
        when (this.variant) {
            0 ->
                PlaceholderScreens.bannerBarPlaceholder(
                    first as LinearGradient,
                    second as Modifier,
                    composer,
                    updateChangedFlags(changed or 1),
                )

            else ->
                CarouselItem.container(
                    first as Data,
                    second as Function3<*, *, *, Unit>,
                    composer,
                    updateChangedFlags(changed or 1),
                )
        }
    }
}
