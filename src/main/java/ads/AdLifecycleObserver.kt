/*
 * Clears both ad flags, run and display, when the owner reaches ON_DESTROY and ignores every other
 * lifecycle event. AdLifecycleEffect unregisters it on disposal.
 */
package ads

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class AdLifecycleObserver(
    private val adsRunState: MutableState<Boolean>,
    private val adsDisplayState: MutableState<Boolean>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            adsRunState.value = false
            adsDisplayState.value = false
        }
    }
}
