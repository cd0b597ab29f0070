/*
 * Click handler that clears the shared visibility flag first, then runs the given dismiss
 * callback.
 */
package app.update

import androidx.compose.runtime.MutableState

internal class DismissAndRun(private val isVisible: MutableState<Boolean>, private val onDismiss: () -> Unit) : () -> Unit {
	override fun invoke() {
		isVisible.value = false
		onDismiss()
	}
}
