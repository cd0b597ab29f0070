/*
 * Supplies a navigation options block that applies the options tied to a widget-more config's
 * type.
 */
package ui.cell

import androidx.navigation.NavOptionsBuilder
import com.brivotor.core.domain.model.Config
import app.util.applyNavOptions

internal class WidgetMoreNavigation(
    private val more: Config.WidgetMore
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.applyNavOptions(more.type)
    }
}
