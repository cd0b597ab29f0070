/*
 * Disposal result paired with NotificationObserverEffect: on dispose it removes that effect's
 * observer from the owner's lifecycle, so an observer never outlives the composition that added
 * it.
 */
package app.settings.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverRemoverAlt(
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
