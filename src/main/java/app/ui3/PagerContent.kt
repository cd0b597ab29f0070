package app.ui3

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.brivotor.core.domain.model.Data

/** A pager of widget pages: page i is the widget list of [pages][i] (DataPagerContent). */
@Composable
fun PagerContent(pages: ArrayList<*>, pagerState: PagerState) {
    val scope = rememberCoroutineScope()
    @Suppress("UNCHECKED_CAST")
    val dataList = pages as List<Data>
    HorizontalPager(state = pagerState) { page ->
        LazyColumn(content = DataPagerContent(dataList, page, scope, pagerState))
    }
}
