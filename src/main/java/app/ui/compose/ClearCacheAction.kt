/*
 * Action that empties the shared popupLogs collection when invoked.
 */
package app.ui.compose

object ClearCacheAction : () -> Unit {

    override fun invoke() {
        popupLogs.clear()
    }
}
