/*
 * When the effect leaves composition, it clears both ad flags and unregisters the observer from
 * the owner's lifecycle, so later lifecycle events no longer reach it.
 */
package ads

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

class AdLifecycleEffect(
    private val adsRunState: MutableState<Boolean>,
    private val adsDisplayState: MutableState<Boolean>,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: AdLifecycleObserver
) : DisposableEffectResult {
    override fun dispose() {
        adsRunState.value = false
        adsDisplayState.value = false
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
