/*
 * On each composition, stops and resets the player and sets the playlist to null unless the
 * current search query is a podcast route. A null playlist hides the player sheet and triggers
 * service teardown.
 */
package com.brivotor.core

import androidx.compose.runtime.Composable
import app.di.AppState
import app.player.PlayerStateHolder
import app.screens.FirstFrameEvent

@Composable
fun PlaybackResetContent(
    mainActivity: MainActivity
) {
    val excludeQueries = listOf(
        FirstFrameEvent.podcast.route,
        "podcastCategory",
        "podcastDetail"
    )

    if (AppState.getSearchQuery() !in excludeQueries) {
        mainActivity.exoPlayerController().player.stop()
        mainActivity.exoPlayerController().reset()
        PlayerStateHolder.uiState.value = PlayerStateHolder.currentUiState().copy(playlist = null)
    }
}
