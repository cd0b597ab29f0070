package app.update

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.brivotor.core.App

/**
 * Shows UpdatePopup over the screens while App.updateManager offers a version. A forced update
 * can't be closed by back or an outside tap.
 */
@Composable
fun UpdateDialog() {
	val manager = App.instance().updateManager
	val version = manager.checkVersion.value
	if (version != null && manager.isVisible.value) {
		val onDismiss = remember(manager) { DismissPopup(manager.isVisible) }
		Dialog(
			onDismissRequest = onDismiss,
			properties = DialogProperties(
				dismissOnBackPress = !version.isForce,
				dismissOnClickOutside = !version.isForce,
				usePlatformDefaultWidth = false
			)
		) {
			UpdatePopup(version, onDismiss, manager.isVisible)()
		}
	}
}
