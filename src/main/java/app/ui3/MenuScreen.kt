/*
 * MenuContent draws the menu stream as a horizontal row. It finds the active entry by adding an
 * entry for the current Istanbul time and sorting all entries with StartDateComparator. The active
 * entry's start and end are written into dateRange. When a pager with pages is given, PagerEffect
 * and PagerEffect2 share activeIndex with the row items.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.ui.compose.ThemedSurface
import app.ui.theme.LocalTypography as LocalAppTypography
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.helper.themedBackground
import app.style.ConfigUtils
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.Data
import com.brivotor.core.domain.model.MenuStream
import java.util.Calendar
import java.util.TimeZone

// Start and end date of the active menu entry; the last entry ends at "9999". A state: the stream
// list built before the menu first draws is built again once the menu sets it.
var dateRange: Pair<String?, String?> by mutableStateOf(Pair("", ""))

@Composable
fun MenuContent(data: Data, pagerViewState: PagerState?) {
    // A page without a page pager hands in an empty one: its entries then open their links.
    val pagerState = pagerViewState?.takeIf { it.pageCount > 0 }
    // Returns before any surface is drawn, so a page without a menu stream shows nothing.
    if (data.menuStream == null) return
    ThemedSurface {
        val config = data.config ?: Config()
        val menuState = rememberLazyListState()
        val scope = rememberCoroutineScope()
        val typography = LocalAppTypography.current
        val coloratedTitle = ConfigUtils.resolveColor(config, config.title.fontColorDark)
        val titleColorDeselect = AppHelpers.pickThemeColor(config.title.fontColorDarkDeselect, config.title.fontColorLightDeselect)
        val nationalDayMenuStream = data.menuStream
        val cal = Calendar.getInstance(TimeZone.getTimeZone("Europe/Istanbul"))
        // Builds a yyyy-MM-ddTHH:mm:ss string with zero padding; Calendar months start at 0, hence
        // the plus one.
        val date = "${cal.get(Calendar.YEAR)}-${cal.get(Calendar.MONTH).plus(1).toString().padStart(2, '0')}-${cal.get(Calendar.DAY_OF_MONTH).toString().padStart(2, '0')}T${cal.get(Calendar.HOUR_OF_DAY).toString().padStart(2, '0')}:${cal.get(Calendar.MINUTE).toString().padStart(2, '0')}:${cal.get(Calendar.SECOND).toString().padStart(2, '0')}"
        val now = MenuStream(startDate = date)
        val arraylist = ArrayList<MenuStream>().apply { addAll(nationalDayMenuStream); add(now) }
        val sortedList = arraylist.sortedWith(StartDateComparator()).toMutableList()
        // The time entry sorts among the real entries, and the entry just before it is taken as
        // active. With starts A, B, C and now between B and C, the sorted list is A, B, now, C,
        // giving index 2, then 1, which is B. If now sorts first or is not found, index 0 is used.
        var indexOfList = sortedList.lastIndexOf(now)
        indexOfList = if (indexOfList > 0) indexOfList - 1 else 0
        // With no key, this keeps the first computed index; later recompositions keep whatever the
        // items or pager effects set.
        val activeIndex = remember { mutableIntStateOf(indexOfList) }
        // The last entry has no successor, so its range ends at "9999". getOrNull gives a null
        // start when menuStream is empty. With 3 entries, index 2 ends at "9999", while index 1
        // ends at entry 2's start.
        if (indexOfList >= data.menuStream.size - 1) {
            dateRange = Pair(data.menuStream.getOrNull(indexOfList)?.startDate, "9999")
        } else {
            dateRange = Pair(data.menuStream[indexOfList].startDate, data.menuStream[indexOfList + 1].startDate)
        }
        // Row spacing uses the same cell spacer value as SpacerLambda.
        LazyRow(state = menuState, horizontalArrangement = Arrangement.spacedBy(DimensionUtils.spacerDp(config.cell.spacer)),
            modifier = Modifier.padding(config.widget.padding.toPaddingValues()).fillMaxWidth()
                .themedBackground(config.widget.bgColorDark, config.widget.bgColorLight)
        ) {
            menuItems(data, activeIndex, config, scope, pagerState, typography, coloratedTitle, titleColorDeselect)
        }
        // Both effects are attached only when a pager with pages exists. PagerEffect2 also
        // receives the row's scroll state.
        if (pagerState != null) {
        ThemedSurface {PagerEffect(pagerState, activeIndex)()}
        ThemedSurface {PagerEffect2(activeIndex, menuState, pagerState)()}
        }
    }
}
