package app.ui3

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.unit.Dp
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.InfoBar

/** The exchange grid's items (ExchangeGridBuilder); the spacing value also sizes the icons. */
fun LazyGridScope.CityGridItems(list: List<InfoBar.Exchange>, config: Config, space: Dp) {
    ExchangeGridBuilder(list, config, space.value).invoke(this)
}

/** contentType of lazy list/grid items: one type for every item. */
class ListItemContentType(private val list: List<*>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

/** ExchangeTabRow's tab click: selects the tab at index. */
class TabClickAction(private val index: Int) : () -> Unit {
    override fun invoke() {
        ExchangeWidget.selectedTab.intValue = index
    }
}
