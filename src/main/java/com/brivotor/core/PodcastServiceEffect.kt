/*
 * Runs PodcastServiceSync on first composition and again each time the playlist changes,
 * cancelling any run still in progress.
 */
package com.brivotor.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.player.PlayerStateHolder

@Composable
fun PodcastServiceEffect(
    mainActivity: MainActivity
) {
    LaunchedEffect(PlayerStateHolder.currentUiState().playlist) {
        PodcastServiceSync(mainActivity)
    }
}
