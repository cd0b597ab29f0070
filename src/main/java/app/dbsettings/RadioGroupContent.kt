/*
 * Lays out a full-width horizontal radio group, a LazyRow marked as one selectable group with
 * space between items, whose items all share one selected-string state.
 */
package app.dbsettings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

class RadioGroupContent(
    private val items: List<String>,
    private val state: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        val modifier = Modifier
            .fillMaxWidth()
            .selectableGroup()
        LazyRow(
            modifier = modifier,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // This LazyListScope receiver is passed to the builder, which adds one
            // RadioItemContent per string.
            RadioListBuilder(0, items, state)(this)
        }
    }
}
