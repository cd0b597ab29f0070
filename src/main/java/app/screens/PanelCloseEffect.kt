/*
 * Animates a drawer to Closed over a 750 ms linear tween, so it is half closed at 375 ms. It
 * suspends until the animation ends, which is why BackPressHandler launches it in a coroutine.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.screens

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.material.DrawerState as PanelSession
import androidx.compose.material.DrawerValue as PanelState

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
class PanelCloseEffect(val session: PanelSession) {
 suspend fun close(){
        session.animateTo(PanelState.Closed, tween(750, easing = LinearEasing))
    }
}
