package app.helper

/** The state of one request: nothing yet, running, its answer, or a failure message. */
sealed class LoadState {
    object Idle : LoadState()
    object Loading : LoadState()
    data class Success<T>(val data: T?) : LoadState()
    data class Error(val message: String) : LoadState()
}
