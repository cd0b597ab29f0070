/*
 * Tracks whether a fling has settled through one shared nested scroll connection. Any pre-scroll
 * marks the state unsettled. After each fling, a main-thread coroutine marks it settled again 100
 * ms later. The connection never consumes scroll or fling velocity itself.
 */
package app.ui.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal object NestedScrollState {
    /**
     * At most one pending reset exists; each new fling cancels the previous one, so the 100 ms
     * wait restarts.
     */
    private var resetJob: Job? = null
    private var flingSettled = true

    private class NestedScrollConnectionImpl : NestedScrollConnection {

        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            if (flingSettled) {
                flingSettled = false
            }
            // Returning zero leaves the whole scroll delta to the child.
            return Offset.Zero
        }

        override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {

            resetJob?.cancel()
            // The coroutine runs in a fresh scope on the main thread, so only resetJob cancels it.
            resetJob = CoroutineScope(Dispatchers.Main).launch {
                // If no scroll happened since the last reset, the coroutine ends immediately.
                if (!flingSettled) {
                    delay(100)
                    flingSettled = true
                }
            }

            // The default implementation returns Velocity.Zero, so no leftover velocity is
            // consumed here.
            return super.onPostFling(consumed, available)
        }
    }

    val nestedScrollConnection: NestedScrollConnection = NestedScrollConnectionImpl()
}
