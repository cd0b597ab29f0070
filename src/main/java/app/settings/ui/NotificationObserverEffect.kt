/*
 * DisposableEffect body that attaches a NotificationPermissionObserver, built from the shared
 * permission state, token and callback, to the owner's lifecycle. It returns
 * LifecycleObserverRemoverAlt so disposal detaches exactly that observer.
 */
package app.settings.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.notification.ClickCallback

class NotificationObserverEffect(
    val owner: LifecycleOwner,
    val isNotifyAllowed: MutableState<Boolean>,
    val token: String,
    val viewModel: ClickCallback,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = NotificationPermissionObserver(isNotifyAllowed, token, viewModel)
        owner.lifecycle.addObserver(observer)
        return LifecycleObserverRemoverAlt(owner, observer, 0)
    }
}
