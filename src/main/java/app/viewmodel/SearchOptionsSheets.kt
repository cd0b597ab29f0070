/*
 * Two Compose dialogs read and write SearchOptionsViewModel state. Each one renders only while its
 * sheet's flag is true, and sets that flag to false on dismiss, which removes the dialog on the
 * next recomposition. A sort row applies its choice at once through selectSort. A filter row only
 * toggles its key in filters; the count and the request part change when Apply calls applyFilters.
 * In each pair, the first string is the key stored and sent, and the second is the label's string
 * resource.
 */
package app.viewmodel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Checkbox
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.helper.DimensionUtils
import app.modifier.noRippleClickable
import com.brivotor.core.R

// The two sheets of the search option bar: sort (header) and filter (footer).

private val sortKeys = listOf("newest" to R.string.search_sort_newest, "oldest" to R.string.search_sort_oldest)
/**
 * A request joins these keys with commas after "type=", in the order they were toggled on:
 * choosing video and then news gives "type=video,news".
 */
private val filterKeys = listOf(
    "news" to R.string.search_filter_news,
    "video" to R.string.search_filter_video,
    "gallery" to R.string.search_filter_gallery
)

/** The sort choices while the sort sheet is open; a choice applies at once and closes it. */
@Composable
fun SearchOptionsHeader(viewModel: SearchOptionsViewModel) {
    // The early return leaves no dialog in the composition. Because this line reads the state,
    // opening the sheet triggers a recomposition that shows the dialog.
    if (!viewModel.sortScreen.visible.value) return
    AlertDialog(
        onDismissRequest = { viewModel.sortScreen.visible.value = false },
        title = { Text(stringResource(R.string.search_sorting)) },
        text = {
            Column {
                sortKeys.forEach { (key, label) ->
                    Row(
                        modifier = Modifier.fillMaxWidth().noRippleClickable { viewModel.selectSort(key) }
                            .padding(vertical = DimensionUtils.dp(1f)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // With the initial empty sortOrder, no radio is selected. The row and the
                        // radio both call selectSort, so a tap anywhere on the row closes the
                        // sheet.
                        RadioButton(selected = viewModel.sortOrder.value == key, onClick = { viewModel.selectSort(key) })
                        Text(stringResource(label))
                    }
                }
            }
        },
        buttons = {}
    )
}

/** The content-type filters while the filter sheet is open; they apply with the button. */
@Composable
fun SearchOptionsFooter(viewModel: SearchOptionsViewModel) {
    // This uses the same gating as the sort dialog, but on filterScreen.flag.
    if (!viewModel.filterScreen.flag.value) return
    AlertDialog(
        onDismissRequest = { viewModel.filterScreen.flag.value = false },
        title = { Text(stringResource(R.string.search_filter)) },
        text = {
            Column {
                filterKeys.forEach { (key, label) ->
                    Row(
                        modifier = Modifier.fillMaxWidth().noRippleClickable { viewModel.toggleFilter(key) },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Reading the snapshot list makes the checkbox recompose on each toggle. A
                        // dismiss without Apply keeps the toggled keys in filters: they show
                        // checked next time, and they enter the request at the next Apply or sort
                        // choice.
                        Checkbox(checked = key in viewModel.filters, onCheckedChange = { viewModel.toggleFilter(key) })
                        Text(stringResource(label))
                    }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = { viewModel.applyFilters() }) { Text(stringResource(R.string.search_filter_apply)) }
        }
    )
}
