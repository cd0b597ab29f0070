/*
 * Exposes the three cell layouts under lower-case names, each a composable that renders one
 * CellData.
 */
package ui.cell

import androidx.compose.runtime.Composable
import com.brivotor.core.domain.cellmodel.CellData

val cellOverlayLambda: @Composable (CellData) -> Unit = CellOverlayLambda

val cellPaddedLambda: @Composable (CellData) -> Unit = CellPaddedLambda

val cellNestedLambda: @Composable (CellData) -> Unit = CellNestedLambda
