/*
 * Lays out the main screen body as one column. A navigation host takes all leftover height, and
 * three themed surfaces follow it: playback reset, podcast service syncing and the player sheet.
 */
package com.brivotor.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.di.AppState
import app.screens.NavigationHost
import app.ui.compose.ThemedSurface

@Composable
fun MainScaffoldContent(
    mainActivity: MainActivity,
    values: PaddingValues
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) makes this box absorb the remaining vertical space, so the three surfaces
        // below keep their measured height at the bottom.
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .weight(1f),
            contentAlignment = Alignment.Center
        ) {
            // The host gets the shared error state and the player directly from the activity.
            NavigationHost(
                navState = mainActivity.navState,
                isError = AppState.isError,
                exoPlayerController = mainActivity.playerController.player
            )
        }

        ThemedSurface {
            // This reset runs as part of composing the column, so it repeats on every
            // recomposition that reaches it.
            PlaybackResetContent(
                mainActivity = mainActivity
            )
        }

        ThemedSurface {
            PodcastServiceEffect(
                mainActivity = mainActivity
            )
        }

        ThemedSurface {
            // PlayerSheetVisibility is a ColumnScope extension, so it must stay inside this
            // Column.
            PlayerSheetVisibility(
                mainActivity = mainActivity
            )
        }
    }
}
