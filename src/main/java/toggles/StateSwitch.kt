package toggles

import androidx.compose.material.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.dbsettings.ImageSizeChangeCallback

/** The debug settings' image-size checkbox (kind 2): changes go through ImageSizeChangeCallback, which stores them. */
class StateSwitch(private val state: MutableState<Boolean>, private val kind: Int) {
    @Composable
    operator fun invoke() {
        val onChange = remember { ImageSizeChangeCallback(state, 0) }
        Checkbox(checked = state.value, onCheckedChange = { onChange(it) })
    }
}
