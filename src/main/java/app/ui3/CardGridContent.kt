/*
 * Renders one row of fixed-size card cells inside a themed, horizontally padded column. A spacer
 * goes below the row unless it is the last one. Each card is wrapped in a CellData that carries
 * the config, the external list and the card's flat position, and the caller's cellContent draws
 * it. itemsPerRow acts as this row's index, and columnCount is the number of cards per row.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import app.helper.themedBackground
import app.helper.toDp
import com.brivotor.core.domain.cellmodel.CellData
import com.brivotor.core.domain.model.CardData
import com.brivotor.core.domain.model.Config

@Composable
internal fun CardGridContent(
    config: Config,
    padding: Config.Padding,
    spacing: Dp,
    allCards: List<CardData>,
    columnCount: Int,
    itemsPerRow: Int,
    rowCards: List<CardData>,
    cellSize: Dp,
    externalList: List<String>,
    cellContent: @Composable (CellData) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .themedBackground(config.widget.bgColorDark, config.widget.bgColorLight)
                .padding(
                    start = toDp(padding.left),
                    end = toDp(padding.right),
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each card sits in a square box of cellSize. propagateMinConstraints makes the cell
            // content fill that square.
            rowCards.forEachIndexed { index, cardData ->
                Box(
                    modifier = Modifier.size(cellSize),
                    contentAlignment = Alignment.Center,
                    propagateMinConstraints = true,
                ) {
                    // This is the card's index in the flat list; for example, row 2 with 3 columns
                    // and index 1 gives position 7.
                    val position = itemsPerRow * columnCount + index
                    val cellData =
                        CellData(cardData = cardData).apply {
                            this.config = config
                            this.position = position
                            this.externalList = externalList
                        }
                    cellContent(cellData)
                }
            }
        }

        // Space below every row except the last one
        if (allCards.chunked(columnCount).size != itemsPerRow + 1) {
            // With 7 cards and columnCount 3, chunked makes 3 rows, so only row 2 skips the
            // spacer; a columnCount of 0 makes chunked throw.
            Spacer(modifier = Modifier.height(spacing))
        }
    }
}
