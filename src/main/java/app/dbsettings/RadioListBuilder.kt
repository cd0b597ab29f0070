package app.dbsettings

import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.ui.ViewIdResolver

/**
 * kind 0 fills a LazyListScope with radio rows. Other kinds set a view's right-focus target. The
 * meaning of items and state depends on kind, and the casts are unchecked.
 */
class RadioListBuilder(
    private val kind: Int,
    private val items: Any,
    private val state: Any
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            // Adds one radio item per entry of the list
            0 -> {
                val scope = input as LazyListScope
                val list = items as List<String>
                val stateMs = state as MutableState<String>
                list.forEachIndexed { index, item ->
                    scope.item {
                        // Each lazy item builds a new RadioItemContent and runs it with that
                        // item's scope.
                        RadioItemContent(item, index, list, stateMs)(this)
                    }
                }
            }
            // Points the view's right focus at the view resolved from the id name
            else -> {
                val viewIdName = input as String
                val sIdentifier = state as ViewIdResolver
                val id = sIdentifier.resolveId(viewIdName)
                val descView = items as View
                descView.setNextFocusRightId(id)
            }
        }
    }
}
