package ui.cell

import androidx.navigation.NavOptionsBuilder
import com.brivotor.core.domain.model.Config
import app.helper.DimensionUtils

/**
 * Applies more.type to the navigation options while the navigate call builds them.
 */
internal class WidgetMoreNavigation(
    private val more: Config.WidgetMore
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        DimensionUtils.navigateWithArg(options, more.type)
    }
}
