/*
 * Function object whose kind chooses its action. Kind 0 applies the nav options for a
 * FirstFrameEvent's key to a NavOptionsBuilder, and any other kind sets a Measurer as the design
 * info provider on a semantics receiver.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import androidx.navigation.NavOptionsBuilder
import app.util.applyNavOptions

class NavigateWithArgLambda(private val data: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> (arg as NavOptionsBuilder).applyNavOptions((data as FirstFrameEvent).key)
            else -> {
                val receiver = arg as SemanticsPropertyReceiver
                receiver.designInfoProvider = data as Measurer
            }
        }
    }
}
