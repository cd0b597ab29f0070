package app.style

import androidx.compose.ui.graphics.Color
import app.helper.AppHelpers
import com.brivotor.core.domain.model.Config

/** Title colours of a widget config. */
object ConfigUtils {
    /** [darkHex] in the dark theme, the config's light title colour otherwise. */
    fun resolveColor(config: Config, darkHex: String): Color =
        AppHelpers.pickThemeColor(darkHex, config.title.fontColorLight)

    // Widget padding placement (menus branch).
    /**
     * Whether the widget's top padding goes inside its content rather than around it: a widget
     * with a background image keeps the image under the padding too.
     */
    fun hasInnerPadding(config: Config): Boolean = !config.widget.bgImage.isNullOrEmpty()

    fun usesInnerTopPadding(config: Config): Boolean = hasInnerPadding(config)
}
