/*
 * Picks which panel to animate: the selected match, visible while loading, or else the error
 * content, visible while refreshing.
 */
package app.ui3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.livescore.ConfigViewModel

@Composable
fun ColumnScope.AnimatedPanelContent(uiState: ConfigViewModel) {
    // A selected match wins over an error message; with neither set, nothing is rendered.
    if (uiState.selectedMatch.value != null) {
        AnimatedVisibility(visible = uiState.isLoading.value as Boolean, content = { SelectedMatchContent(uiState) })
    } else if (uiState.errorMessage.value != null) {
        AnimatedVisibility(visible = uiState.isRefreshing.value as Boolean, content = { AnimatedVisibilityContent(uiState) })
    }
}
