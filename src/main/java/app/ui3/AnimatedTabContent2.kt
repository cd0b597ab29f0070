/*
 * Shows the body of the tab selected in a FixtureViewModel and animates between tab bodies with
 * AnimatedContent. The content lambdas and the column scope are fixed when the object is built,
 * and each call to invoke reads the current tab index from the view model.
 */
package app.ui3

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.livescore.FixtureViewModel
import app.ui.theme.ThemeLocals

/**
 * Seçili sekmenin içeriğini AnimatedContent ile gösterir.
 */
 class AnimatedTabContent2(
    private val tabState: FixtureViewModel,
    private val contents: List< @Composable () -> Unit >,
    private val scope: ColumnScope
    ) {
        @Composable
        operator fun invoke() {
            // Reading intValue during composition subscribes this call to the state, so selecting
            // another tab recomposes it with a new target.
            val selectedTabIndex = tabState.selectedTab.intValue
            // Each slot is drawn on the theme's surface color, and TabTransitions.default decides
            // how the outgoing and incoming bodies move.
            AnimatedContent(
                targetState = selectedTabIndex,
                modifier = Modifier.background(ThemeLocals.appColors.current.surface, shape = RectangleShape),
                transitionSpec = TabTransitions.default,
                label = ""
            ) { shownIndex ->
                // Each slot shows its own index: the outgoing one the old tab, the incoming one the new.
                AnimatedTabBody(
                    scope = scope,
                    tabState = tabState,
                    contents = contents,
                    shownIndex = shownIndex,
                )
            }
        }
    }
