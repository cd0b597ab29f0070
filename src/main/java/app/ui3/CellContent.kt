/*
 * Wraps a cell composable in a class that is itself a composable function type, passing each
 * CellData to it unchanged.
 */
package app.ui3

import androidx.compose.runtime.Composable
import com.brivotor.core.domain.cellmodel.CellData

// Hücre verisini verilen içerik composable'ına iletir
 class CellContent(
    private val content: @Composable (CellData) -> Unit
    ) : @Composable (CellData) -> Unit{
        @Composable
        override fun invoke(cellData: CellData) {

            content(cellData)
        }
    }
