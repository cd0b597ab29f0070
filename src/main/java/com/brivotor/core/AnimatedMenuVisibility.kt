/*
 * Decides what fills the menu slot. A subtitle lambda held in the navigation state takes
 * precedence. Only when none is set does the menu icon appear, and then only if the global error
 * flag is true and the home entry is among the default filter types.
 */
package com.brivotor.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import app.di.AppState
import app.di.DefaultFilters
import app.screens.BottomBar
import app.screens.FirstFrameEvent
import app.screens.NavigationLambda
import kotlinx.coroutines.CoroutineScope

@Composable
fun AnimatedMenuVisibility(
    mainActivity: MainActivity,
    coroutineScope: CoroutineScope
) {
    // Eğer subtitle varsa, onu göster
    if (BottomBar.navState.currentSubtitle.value != null) {
        // Invokes the stored lambda with the player, so whatever it shows replaces the menu icon.
        BottomBar.navState.currentSubtitle.value?.invoke(mainActivity.playerController.player)
    } else {
        // Menü butonunu göstermek için gerekli koşullar
        val shouldShow = AppState.isError.value &&
                DefaultFilters.defaultTypes.contains(FirstFrameEvent.home)

        // Animasyonlu görünürlük
        AnimatedVisibility(
            visible = shouldShow,
            modifier = Modifier.semantics(
                properties = NavigationLambda.SEMANTICS_INSTANCE
            ),
            enter = EnterTransition.None,
            exit = ExitTransition.None
        ) {
            // Both transitions are None, so the icon appears and disappears instantly even though
            // it sits inside AnimatedVisibility.
            MenuIconContent(mainActivity, coroutineScope)
        }
    }
}
