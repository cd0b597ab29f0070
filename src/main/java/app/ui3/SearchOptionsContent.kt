package app.ui3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.search.AdVisibilityEffect
import com.brivotor.core.MainActivity
import app.viewmodel.SearchOptionsViewModel
import com.brivotor.core.domain.model.Data
import ye.ContentSlot

/** The "searchOptions" widget. */
object SearchOptionsUi {
    /** The option bar over the search results of [contentSlot]; nothing without a slot. */
    @Composable
    fun Content(data: Data, contentSlot: ContentSlot<Any>?) {
        val slot = contentSlot ?: return
        // The text searched on the search screen becomes the options' query.
        val activity = LocalContext.current as MainActivity
        val search: AdVisibilityEffect = hiltViewModel(activity)
        val so: SearchOptionsViewModel = hiltViewModel(activity)
        LaunchedEffect(search.submittedText.value) {
            so.query.value = search.submittedText.value
        }
        SearchOptionsBar(data, slot)
    }
}

/** The number of active filters, shown in the filter pill's badge. */
@Composable
fun FilterBadge(so: SearchOptionsViewModel) {
    Text(text = so.filterActive.intValue.toString())
}

/**
 * Hands the searched text and the chosen options to the results page: the slot's link with q and
 * the options, loaded again. Nothing is asked before some text is searched.
 */
fun <T> SearchOptionsEffect(so: SearchOptionsViewModel, slot: ContentSlot<T>) {
    val base = slot.link ?: return
    val text = so.query.value
    if (text.isEmpty()) return
    val separator = if (base.contains("?")) "&" else "?"
    val options = so.results.value
    slot.path = base + separator + "q=" + java.net.URLEncoder.encode(text, "UTF-8") +
        (if (options.isNotEmpty()) "&$options" else "")
    slot.load()
}
