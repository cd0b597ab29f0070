/*
 * Shows a cell background, flagged as loading exactly while the view model's uiState is Loading.
 */
package app.ui3

import androidx.compose.runtime.Composable
import app.helper.LoadState
import app.livescore.LiveScore2ViewModel
import app.ui.compose.CellBackground

@Composable
fun SectionBody(
    viewModel: LiveScore2ViewModel
) {

    CellBackground(
        viewModel.uiState.value == LoadState.Loading
    )
}
