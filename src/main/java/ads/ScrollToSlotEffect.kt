package ads

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

/**
 * An inline ad slot's scroll effect: [slotState] turns true the first time the list lays out item
 * [slotIndex] (the list has scrolled to the slot) and stays true.
 */
suspend fun ScrollToSlotEffect(listState: LazyListState, slotState: MutableState<Boolean>, slotIndex: Int) {
    // `snapshotFlow` emits only when the result changes.
    snapshotFlow { listState.layoutInfo.visibleItemsInfo.any { it.index == slotIndex } }
        .collect { visible ->
            if (visible) {
                slotState.value = true
            }
        }
}
