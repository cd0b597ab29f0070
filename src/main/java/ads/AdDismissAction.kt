/*
 * Invoking it tells the view model to hide the ad slot.
 */
package ads

import ye.ContentSlot

class AdDismissAction(private val viewModel: ContentSlot<*>) : () -> Unit {
    override fun invoke() {
        viewModel.setAdVisible(false)
    }
}
