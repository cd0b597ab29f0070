package app.viewmodel

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import app.helper.FirstFrameEvent
import app.screen.ScreenState
import app.ui3.SetTrueAction
import app.ui3.ShowFlagAction
import dagger.hilt.android.lifecycle.HiltViewModel
import flags.FlagHolder
import javax.inject.Inject

/**
 * Sort and filter choices of the search screen, shared by the option bar and its two sheets
 * (scoped to the activity). [results] is the option part of the search request that the choices
 * give; [query] is the searched text.
 */
@HiltViewModel
class SearchOptionsViewModel @Inject constructor(
    val networkHelper: FirstFrameEvent
) : ViewModel() {
    /** The sort sheet. */
    val sortScreen = ScreenState()
    /** The filter sheet. */
    val filterScreen = FlagHolder()

    /** Selected sort key ("" keeps the server's order). */
    val sortOrder: MutableState<String> = mutableStateOf("")
    /** Selected content-type filters. */
    val filters: SnapshotStateList<String> = mutableStateListOf()
    /** How many filters are on; the filter pill shows it as a badge. */
    val filterActive: MutableIntState = mutableIntStateOf(0)

    val query: MutableState<String> = mutableStateOf("")
    val results: MutableState<String> = mutableStateOf("")

    /** Opens the sort sheet. */
    fun setTrue() = SetTrueAction(sortScreen).invoke()

    /** Opens the filter sheet. */
    fun showFlag() = ShowFlagAction(filterScreen).invoke()

    fun selectSort(key: String) {
        sortOrder.value = key
        sortScreen.visible.value = false
        updateResults()
    }

    fun toggleFilter(key: String) {
        if (!filters.remove(key)) filters.add(key)
    }

    /** Applies the filter sheet's choices and closes it. */
    fun applyFilters() {
        filterActive.intValue = filters.size
        filterScreen.flag.value = false
        updateResults()
    }

    private fun updateResults() {
        val parts = ArrayList<String>()
        if (sortOrder.value.isNotEmpty()) parts.add("sort=" + sortOrder.value)
        if (filters.isNotEmpty()) parts.add("type=" + filters.joinToString(","))
        results.value = parts.joinToString("&")
    }
}
