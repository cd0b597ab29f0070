/*
 * Effect body for DisposableEffect. Each run creates a new NavBarLifecycleObserver for the config,
 * registers it on the owner's lifecycle, and returns a remover that unregisters that same instance
 * when the effect leaves composition or restarts.
 */
package app.settings.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import com.brivotor.core.domain.model.NavBarConfig

class NavBarObserverEffect(
    val owner: LifecycleOwner,
    val navBarConfig: NavBarConfig,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = app.settings.ui.NavBarLifecycleObserver(navBarConfig)
        owner.lifecycle.addObserver(observer)
        return LifecycleObserverRemover(owner, observer, 0)
    }
}
