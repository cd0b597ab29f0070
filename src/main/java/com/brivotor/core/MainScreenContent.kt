/*
 * Shows the player bar, built from the activity's player controller.
 */
package com.brivotor.core

import androidx.compose.runtime.Composable
import app.player.PlayerStateHolder

@Composable
fun MainScreenContent(
    mainActivity: MainActivity
) {
    PlayerStateHolder.PlayerBar(exoPlayerController = mainActivity.exoPlayerController())
}
