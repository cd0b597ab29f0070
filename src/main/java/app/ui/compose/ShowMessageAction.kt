/*
 * Action that posts an IdleEvent holding onComplete and 0 to App.messageState.
 */
package app.ui.compose

import com.brivotor.core.App

class ShowMessageAction(private val onComplete: () -> Unit) : () -> Unit {

    override fun invoke() {
        App.messageState.value = IdleEvent(onComplete, 0)
    }
}
