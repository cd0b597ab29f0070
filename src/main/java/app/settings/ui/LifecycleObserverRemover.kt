/*
 * Disposal half of a lifecycle effect: when Compose disposes the effect, it detaches the exact
 * observer the effect attached, so repeated effect runs never leave duplicate observers on the
 * owner.
 */
package app.settings.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverRemover(
    val owner: LifecycleOwner,
    val observer: LifecycleEventObserver,
    val kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> owner.lifecycle.removeObserver(observer)
            else -> owner.lifecycle.removeObserver(observer)
        }
    }
}
