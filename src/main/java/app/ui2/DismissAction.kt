/*
 * Stateless click handler that dismisses the dialog controller's current dialog.
 */
package app.ui2

import com.brivotor.core.App

object DismissAction : () -> Unit {
    override fun invoke() {
        App.getInstance().dialogController.dismiss()
    }
}
