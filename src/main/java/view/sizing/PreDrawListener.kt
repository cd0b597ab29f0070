/*
 * Pre-draw listener that waits until the provider has a size, then unregisters itself and resumes
 * the continuation with that size; every frame still draws.
 */
package view.sizing

import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

@Suppress("FunctionName")
private inline fun PreDrawListener(
    resolver: ViewSizeProvider<View>,
    observer: ViewTreeObserver,
    continuation: CancellableContinuation<Size2>
) = object : ViewTreeObserver.OnPreDrawListener {
    private var resumed = false

    override fun onPreDraw(): Boolean {
        resolver.size?.let { size ->
            resolver.removeListener(observer, this)
            // Prevents a second resume, which the continuation would reject by throwing.
            if (!resumed) {
                resumed = true
                continuation.resume(size)
            }
        }
        return true
    }
}
