package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.LifecycleOwner
import app.livescore.ExchangeViewModel2

class LifecycleEffectContent(
    val lifecycleOwner: LifecycleOwner,
    val viewModel: ExchangeViewModel2,
) {
    @Composable
    operator fun invoke() {
        // Keyed on the owner: a new owner disposes the old observer and registers a new one.
        DisposableEffect(lifecycleOwner, VisualQualityEvent(lifecycleOwner, viewModel))
    }
}
