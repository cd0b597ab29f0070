package app.ui3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import app.livescore.FixtureViewModel
import app.ui.theme.LocalAppColors

/**
 * Shows the item whose list position equals shownIndex (the tab that its AnimatedContent slot
 * shows). An index outside the list shows nothing.
 */
class AnimatedTabContent(
    val scope: ColumnScope ,
    val tabState: FixtureViewModel,
    val items: List<@Composable () -> Unit>,
    val shownIndex: Int

) {


    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke() {
        // Only the item at the shown tab index is shown.
        var itemIndex = 0
        for(item in items){
            val showPage = shownIndex == itemIndex
            // The new page slides in vertically while the old one vanishes at once, because its
            // exit is ExitTransition.None.
            androidx.compose.animation.AnimatedVisibility(
                showPage,
                Modifier
                    .background(LocalAppColors.current.contentBackground)
                    .semantics { invisibleToUser() },
                enter = slideInVertically(),
                exit = ExitTransition.None
            ) {
                item()
            }
            itemIndex++
        }
    }
}
