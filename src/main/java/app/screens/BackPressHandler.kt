/*
 * Handles a back press. If the drawer is open, it is closed with an animation. Otherwise, two
 * presses within two seconds end the process, and a single press shows a toast and starts the
 * two-second window.
 */
package app.screens

import androidx.compose.runtime.MutableState
import app.helper.AppHelpers
import androidx.compose.material.DrawerState as PanelSession
import androidx.compose.material.DrawerValue as PanelState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.di.AppState
import kotlin.system.exitProcess

class BackPressHandler(
    private val session: PanelSession,
    private val scope: CoroutineScope,
    private var backPressTimer: Long,
    private val exitDialogState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (session.currentValue == PanelState.Open) {
            scope.launch {
                PanelCloseEffect(session).close()
            }
        } else {
            // The second press exits only within 2000 ms of the first. For example, a first press
            // at t=10000 sets the timer, a press at 11500 exits, and a press at 12500 shows the
            // toast again and restarts the window.
            if (backPressTimer + 2000 > System.currentTimeMillis()) {
                AppState.loaded = false
                exitDialogState.value = false
                exitProcess(0)
            } else {
                AppHelpers.showToast("Uygulamadan çıkmak için tekrar dokunun")
                backPressTimer = System.currentTimeMillis()
            }
        }
    }
}
