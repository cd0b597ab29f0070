package coroutines

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withResumed
import com.brivotor.core.App

/** Suspending helpers of the sliders. */
object SuspendUtils {
    /** Returns once the activity in front is resumed (at once when it is). */
    suspend fun awaitResume() {
        val owner = runCatching { App.currentActivity() }.getOrNull() as? LifecycleOwner ?: return
        owner.lifecycle.withResumed { }
    }
}
