/*
 * Callback that hides the ad slot through the view model.
 */
package ads

import ye.ContentSlot

class AdCloseAction(private val viewModel: ContentSlot<*>) : () -> Unit {
    override fun invoke() {
        viewModel.setAdVisible(false)
    }
}
