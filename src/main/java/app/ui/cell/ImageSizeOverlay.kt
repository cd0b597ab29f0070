package app.ui.cell

import android.graphics.drawable.Drawable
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
 * The image-size setting's overlay: the configured ratio, the box the image gets (dp) and, once
 * loaded, the image's own size (px) read from the drawable in [state].
 */
@Composable
fun ImageSizeOverlay(image: Config.Image, width: Float, height: Dp, state: MutableState<Any?>) {
    val drawable = state.value as? Drawable
    val loaded = if (drawable != null) " | img ${drawable.intrinsicWidth}x${drawable.intrinsicHeight}px" else ""
    Text(
        text = "${image.size} | ${width.toInt()}x${height.value.toInt()}dp$loaded",
        modifier = Modifier.background(Color.Black.copy(alpha = 0.6f)).padding(2.dp),
        color = Color.White,
        fontSize = 10.sp
    )
}
