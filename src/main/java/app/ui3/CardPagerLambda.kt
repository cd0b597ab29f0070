/*
 * Renders one pager page, invoked with the page's position. The position picks a card, wrapping
 * around the card list. An outer box applies a graphics layer built by cardLayer. An inner box
 * passes a placement callback built by cardPlaced, which receives spacingState. The card is then
 * wrapped in a CellData and handed to cellContent.
 */
package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.brivotor.core.domain.cellmodel.CellData
import com.brivotor.core.domain.model.CardData
import com.brivotor.core.domain.model.Config

// Pager page content: shows the page's card wrapped in a CellData passed to cellContent.
class CardPagerLambda(
    private val cards: List<CardData>,
    private val pagerState: PagerState,
    private val density: Density,
    private val padding: Config.Padding,
    private val spacingState: MutableState<Dp>,
    private val config: Config,
    private val externalList: List<String>,
    private val cellContent: @Composable (CellData) -> Unit
) {

    @Composable
    operator fun invoke(pagerScope: PagerScope, position: Int) {
        // The card list must not be empty, since the modulo divides by its size; with 5 cards,
        // position 7 selects card 2.
        val card = cards[position % cards.size]
        // The layer block is remembered per pagerState and position, so it is rebuilt only when
        // one of them changes.
        Box(
            modifier = Modifier.graphicsLayer(
                remember(pagerState, position) { cardLayer(pagerState, position) }
            ),
            contentAlignment = Alignment.TopStart
        ) {
            // Only density and padding key this remember, so the callback built with spacingState
            // is kept until one of those two changes.
            Box(
                modifier = Modifier.onPlaced(
                    remember(density, padding) { cardPlaced(density, spacingState, padding) }
                ),
                contentAlignment = Alignment.TopStart
            ) {
                // A fresh CellData is built on each recomposition, with config, position and
                // externalList copied onto it after construction.
                val cellData = CellData(cardData = card).apply {
                    this.config = config
                    // This is the raw pager position, not the wrapped card index.
                    this.position = position
                    this.externalList = externalList
                }
                cellContent(cellData)
            }
        }
    }
}
