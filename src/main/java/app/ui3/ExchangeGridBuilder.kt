/*
 * Fills a lazy grid with one item per exchange. Each item is drawn by an ExchangeGridItem that
 * gets the list twice and half its size rounded up.
 */
package app.ui3

import androidx.compose.foundation.lazy.grid.LazyGridScope

import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.InfoBar

class ExchangeGridBuilder(
    private val exchanges: List<InfoBar.Exchange>,
    private val config: Config,
    private val spacing: Float,
) : Function1<LazyGridScope, Unit> {
    override fun invoke(scope: LazyGridScope) {
        // A new ExchangeGridItem is built for every composed index; for example, 5 exchanges give
        // a half of 3.
        scope.items(
            count = exchanges.size,
            contentType = ListItemContentType(exchanges, 1),
            itemContent = { index ->
                with(ExchangeGridItem(exchanges, exchanges, (exchanges.size + 1) / 2, config, spacing)) { invoke(index) }
            },
        )
    }
}
