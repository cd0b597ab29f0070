/*
 * A reusable callback that sets the screen state's visible flag to true when invoked.
 */
package app.ui3

import app.screen.ScreenState

internal class SetTrueAction(
    private val state: ScreenState
) : (() -> Unit) {
    override fun invoke() {
        state.visible.value = true
    }
}
