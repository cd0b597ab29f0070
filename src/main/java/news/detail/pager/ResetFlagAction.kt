/*
 * Hides the app-wide bottom sheet by setting its shared flag to false.
 */
package news.detail.pager

import app.di.AppState

object ResetFlagAction : () -> Unit {
    override fun invoke() {
        AppState.showBottomSheet.value = false
    }
}
