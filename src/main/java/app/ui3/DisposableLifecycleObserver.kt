/*
 * Serves as the result of a Compose DisposableEffect: on dispose it calls a stop method on the
 * view model chosen by type, then unregisters the observer from the lifecycle owner.
 */
package app.ui3

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.livescore.ExchangeViewModel
import app.livescore.LiveScore2ViewModel

class DisposableLifecycleObserver(
    val viewModel: ViewModel,
    val during: LifecycleOwner,
    val owner: LifecycleEventObserver,
    val type: Int,
) : DisposableEffectResult {
    override fun dispose() {
        // type 0 needs an ExchangeViewModel and any other value a LiveScore2ViewModel, otherwise
        // the cast throws.
        when (type) {
            0 -> {
                (viewModel as ExchangeViewModel).localFilter()
                during.lifecycle.removeObserver(owner)
            }

            else -> {
                (viewModel as LiveScore2ViewModel).screenStop()
                during.lifecycle.removeObserver(owner)
            }
        }
    }
}
