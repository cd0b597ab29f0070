package overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brivotor.core.domain.model.Config

/**
 * The image-size setting's overlay on the detail image: the configured ratio, the box the image
 * gets (dp) and its load state from [state] (null while loading, false on an error).
 */
@Composable
fun DetailImageOverlay(image: Config.Image, width: Float, height: Dp, state: MutableState<Boolean?>) {
    val load = when (state.value) {
        true -> "ok"
        false -> "error"
        null -> "..."
    }
    Text(
        text = "${image.size} | ${width.toInt()}x${height.value.toInt()}dp | $load",
        modifier = Modifier.background(Color.Black.copy(alpha = 0.6f)).padding(2.dp),
        color = Color.White,
        fontSize = 10.sp
    )
}
