/*
 * Cleans up when the surrounding disposable effect leaves composition.
 */
package app.ui3

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.livescore.FixtureViewModel

internal class LifecycleObserverDisposer(
    private val viewModel: FixtureViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    /**
     * The view model is released first, and then the lifecycle observer is unregistered from its
     * owner.
     */
    override fun dispose() {
        viewModel.release()
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
