/*
 * Supplies LazyRow content as a plain function object: invoking it with the list scope adds one
 * ScoreCard per card, and every card shares the same config, titles and cellContent.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import com.brivotor.core.domain.cellmodel.CellData
import com.brivotor.core.domain.model.CardData
import com.brivotor.core.domain.model.Config

/**
 * LazyRow content: one item per card.
 */
class CardRowScope(
    val cards: List<CardData>,
    val config: Config,
    val titles: ArrayList<String>,
    val cellContent: @Composable (CellData) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // No key is given, so items are identified by their position in cards.
        scope.items(cards) { card ->
            ScoreCard(card, config, titles, cellContent)
        }
    }
}
