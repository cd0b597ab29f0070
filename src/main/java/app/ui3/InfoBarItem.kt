/*
 * Wraps an InfoBar so a lazy-list item can render it through WeatherInfoBar.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.brivotor.core.domain.model.InfoBar

class InfoBarItem(private val infoBar: InfoBar) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        WeatherInfoBar(infoBar)
    }
}
