package app.ui3

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.livescore.ExchangeViewModel
import app.livescore.ExchangeViewModel2

/** The exchange list's DisposableEffect block (LifecycleEffect) under the name its callers use. */
fun VisualQualityEvent(owner: LifecycleOwner, viewModel: ExchangeViewModel2): DisposableEffectScope.() -> DisposableEffectResult =
    { LifecycleEffect(owner, viewModel).invoke(this) }

/** Starts the exchange list timer on ON_RESUME and stops it on ON_PAUSE. */
class ViewModelObserver(private val viewModel: ExchangeViewModel2) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> viewModel.startTimer()
            Lifecycle.Event.ON_PAUSE -> viewModel.stopTimer()
            else -> {}
        }
    }
}

/** Leaving the composition removes the observer and stops the timer (no ON_PAUSE comes then). */
class ViewModelDisposable(
    private val viewModel: ExchangeViewModel2,
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
        viewModel.stopTimer()
    }
}

/**
 * The exchange graphics widget's DisposableEffect block: its timer runs while the screen is
 * resumed; on dispose DisposableLifecycleObserver (type 0) stops it and removes the observer.
 */
fun LifecycleObserverEffect(owner: LifecycleOwner, viewModel: ExchangeViewModel): DisposableEffectScope.() -> DisposableEffectResult = {
    val observer = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> viewModel.startGraphicsTimer()
            Lifecycle.Event.ON_PAUSE -> viewModel.localFilter()
            else -> {}
        }
    }
    owner.lifecycle.addObserver(observer)
    DisposableLifecycleObserver(viewModel, owner, observer, 0)
}
