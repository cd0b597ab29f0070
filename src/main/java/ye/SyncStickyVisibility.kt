/*
 * Copies visibility into isStickyVisible, but only while the sticky ad is neither closed nor
 * already visible.
 */
package ye

import androidx.compose.runtime.MutableState

class SyncStickyVisibility(private val viewModel: ContentSlot<*>) {
	operator fun invoke(offset: Float, isVisible: MutableState<Boolean>) {
		if (!viewModel.isStickyClosed.value && !viewModel.isStickyVisible.value) viewModel.isStickyVisible.value = isVisible.value
	}
}
