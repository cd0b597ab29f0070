/*
 * Registers the notification permission observer for the current lifecycle owner. DisposableEffect
 * keys on the owner alone, so a new owner disposes the old observer and attaches a fresh one.
 * Later values of the state or token do not restart it.
 */
package app.settings.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import app.notification.ClickCallback

@Composable
fun SettingsViewModelEffect(isNotifyAllowed: MutableState<Boolean>, token: String) {
    // Resolved through Hilt for the current ViewModel store owner, so it survives recomposition.
    val viewModel: ClickCallback = hiltViewModel()
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(
        lifecycleOwner,
        NotificationObserverEffect(lifecycleOwner, isNotifyAllowed, token, viewModel),
    )
}
