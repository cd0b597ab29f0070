/*
 * Hides the popup through the shared flag, then calls dismissUpdate on the app instance's
 * updateManager.
 */
package app.update

import androidx.compose.runtime.MutableState
import com.brivotor.core.App

internal class DismissPopup(private val isVisible: MutableState<Boolean>) : () -> Unit {
	override fun invoke() {
		isVisible.value = false
		App.instance().updateManager.dismissUpdate()
	}
}
