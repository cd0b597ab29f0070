package ads

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import viewmodels.SettingsViewModel

/**
 * The native ad slot of the debug settings' news panel. The ad SDKs are stand-ins that answer
 * "no fill", so no ad is ever loaded and the slot draws nothing.
 */
@Composable
fun NativeAdContent(kind: Int, viewModel: SettingsViewModel, isLoaded: MutableState<Boolean>) {
}
