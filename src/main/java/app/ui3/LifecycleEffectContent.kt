package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.lifecycle.LifecycleOwner
import app.livescore.ExchangeViewModel2

class LifecycleEffectContent(
    val lifecycleOwner: LifecycleOwner,
    val viewModel: ExchangeViewModel2,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the 0xb bits of changed equal 2 and composer.c() returns true, the effect call is
        // skipped entirely.
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.l()
        } else {
            EffectsKt.a(
                lifecycleOwner, VisualQualityEvent(lifecycleOwner, viewModel), composer
            )
        }
    }
}
