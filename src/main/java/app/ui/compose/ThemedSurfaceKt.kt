/*
 * Thin wrapper over the material Surface that defaults to a transparent color, so callers passing
 * only a modifier and content get no background fill.
 */
package app.ui.compose

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Material surface drawn with the given background color.
 */
@Composable
fun ThemedSurface(
    modifier: Modifier = Modifier,
    color: Color = Color.Transparent,
    Content: @Composable () -> Unit,
) {
    Surface(
        modifier = modifier,
        color = color,
        content = Content,
    )
}
