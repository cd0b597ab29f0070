package app.player2

/**
 * A loader that buffers media ahead of playback, as CompositeLoader asks each of its loaders:
 * positions in microseconds, Long.MIN_VALUE when it has nothing left to load.
 */
interface BufferedLoader {
    fun getBufferedPositionUs(): Long

    fun getNextLoadPositionUs(): Long

    fun continueLoading(positionUs: Long): Boolean

    fun isLoading(): Boolean

    fun reevaluateBuffer(positionUs: Long)
}
