/*
 * Composable wrapper that holds a theme, a coroutine scope and a selection state and passes all
 * three to BottomBarContent when invoked.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.theme.AppColors
import kotlinx.coroutines.CoroutineScope

class ItemRowRecompose(
    private val theme: AppColors,
    private val scope: CoroutineScope,
    private val selectedState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        BottomBarContent(theme, scope, selectedState)
    }
}
