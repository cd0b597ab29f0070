/*
 * Puts one of two composable actions behind a single invoke, chosen by the secondary constructor
 * that built it. Mode 0 launches ScrollToSlotEffect with the list state, slot state and index.
 * Mode 1 draws ExchangeWidget.HistoryChart. Each constructor fills only its own mode's fields,
 * which is what keeps the !! reads from failing.
 */
package ads

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.brivotor.core.domain.model.Data
import app.livescore.ExchangeViewModel
import app.ui3.ExchangeWidget

class AdSlotComposable private constructor(
    private val mode: Int,
    private val listState: LazyListState?,
    private val slotIndex: Int,
    private val slotState: MutableState<Boolean>?,
    private val data: Data?,
    private val viewModel: ExchangeViewModel?
) {
    constructor(listState: LazyListState, slotIndex: Int, slotState: MutableState<Boolean>) : this(0, listState, slotIndex, slotState, null, null)
    constructor(data: Data, viewModel: ExchangeViewModel) : this(1, null, 0, null, data, viewModel)
    @Composable
    operator fun invoke() {
        if (this.mode == 0) {
            // The effect restarts whenever a different list state is passed.
            LaunchedEffect(this.listState!!) { ScrollToSlotEffect(this@AdSlotComposable.listState!!, this@AdSlotComposable.slotState!!, this@AdSlotComposable.slotIndex) }
        } else {
            ExchangeWidget.HistoryChart(this.data!!, this.viewModel!!)
        }
    }
}
