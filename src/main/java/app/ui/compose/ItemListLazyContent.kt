/*
 * Lazy-list content that emits one LogItem for each entry of the shared popupLogs list and passes
 * the stored Context to every item.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.snapshots.SnapshotStateList

class ItemListLazyContent(private val `$context`: Context) : Function1<LazyListScope, Unit> {
    override fun invoke(`$this$LazyColumn`: LazyListScope) {
        val logs: SnapshotStateList<LogEntry> = popupLogs
        `$this$LazyColumn`.items(logs) { entry ->
            LogItem(entry, `$context`)
        }
    }
}
