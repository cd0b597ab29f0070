package app.ui3

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import app.livescore.ExchangeViewModel2

/**
 * DisposableEffect block: registers a [ViewModelObserver] on the owner's
 * lifecycle and hands both to the returned [ViewModelDisposable].
 */
class LifecycleEffect(
    val owner: LifecycleOwner,
    val state: ExchangeViewModel2,
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // A new observer is created each time the effect runs.
        val observer = ViewModelObserver(state)
        owner.lifecycle.addObserver(observer)
        // The same observer instance and owner go to the returned disposable, tying it to this
        // registration.
        return ViewModelDisposable(state, owner, observer)
    }
}
