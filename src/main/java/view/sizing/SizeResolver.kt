package view.sizing

import androidx.annotation.MainThread

/**
 * Supplies the target size asynchronously; callers must call resolveSize on the main thread.
 */
interface SizeResolver {

    /**
     * Return the size of the current target.
     */
    @MainThread
    suspend fun resolveSize(): Size2
}
