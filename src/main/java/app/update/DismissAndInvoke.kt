/*
 * Click handler that hides the popup by clearing the shared visibility flag, then runs the dismiss
 * callback.
 */
package app.update

import androidx.compose.runtime.MutableState

internal class DismissAndInvoke(private val isVisible: MutableState<Boolean>, private val onDismiss: () -> Unit) : () -> Unit {
	override fun invoke() {
		isVisible.value = false
		onDismiss()
	}
}
