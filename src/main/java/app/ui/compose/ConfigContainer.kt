package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.helper.DimensionUtils
import com.brivotor.core.domain.model.Config

/**
 * A widget's frame: the full width with the widget background (dark or light by theme) and the
 * widget padding around [content].
 */
object ConfigContainer {
    @Composable
    operator fun invoke(config: Config, content: @Composable () -> Unit) {
        Box(
            DimensionUtils.applyPadding(
                DimensionUtils.themedBackground(Modifier.fillMaxWidth(), config.widget.bgColorDark, config.widget.bgColorLight),
                config.widget.padding
            )
        ) {
            content()
        }
    }

    @Composable
    fun Content(config: Config, content: @Composable () -> Unit) = invoke(config, content)
}
