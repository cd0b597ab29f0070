/*
 * Lays out the inside of a config cell card. The content goes in a surface padded by the config's
 * widget padding, and the extra slot follows in a plain box.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brivotor.core.domain.model.Config

class ConfigCardContent(
    private val modifier: Modifier,
    private val hasBorder: Boolean,
    private val config: Config,
    private val content: @Composable () -> Unit,
    private val extra: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The widget padding is converted on every composition, even when hasBorder then discards
        // it.
        val values =
            config
                .widget
                .padding
                .toPaddingValues()
        // With hasBorder false the padding becomes zero, so the content sits flush against the
        // card edge.
        val values2 = if (!hasBorder) PaddingValues(0.dp) else values
        ThemedSurface(
            modifier = modifier.padding(values2),
            Content = content,
        )
        Box(
            modifier = Modifier,
            content = {
                extra()
            },
        )
    }
}
