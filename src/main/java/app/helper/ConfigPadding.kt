package app.helper

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.brivotor.core.domain.model.Config

// A config padding (scaled units) as a modifier.

fun Modifier.configPadding(padding: Config.Padding): Modifier = padding(
    start = DimensionUtils.toDp(padding.left),
    top = DimensionUtils.toDp(padding.top),
    end = DimensionUtils.toDp(padding.right),
    bottom = DimensionUtils.toDp(padding.bottom)
)

fun Modifier.applyPadding(padding: Config.Padding): Modifier = configPadding(padding)

/** [modifier] with [padding] after it. */
fun composeId(modifier: Modifier, padding: Config.Padding): Modifier = modifier.configPadding(padding)
