package app.ui3

import androidx.compose.runtime.MutableState

/** Stores the detail image's load result: true once loaded, false on an error. */
class ImageStateUpdater(private val state: MutableState<Boolean?>) : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        state.value = loaded
    }
}
