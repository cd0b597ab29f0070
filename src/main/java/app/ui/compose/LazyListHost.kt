/*
 * Hosts the log list as a full-size, horizontally centered LazyColumn whose items come from
 * ItemListLazyContent. The LazyListState is supplied by the caller, so whoever holds it can read
 * or drive this list's scroll position.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class LazyListHost(
    private val `$listState`: LazyListState,
    private val `$context`: Context
) {
    @Composable
    operator fun invoke() {
        val content = ItemListLazyContent(`$context`)
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = `$listState`,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = content::invoke
        )
    }
}
