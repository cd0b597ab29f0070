/*
 * Shows the player sheet only while the UI state holds a playlist, using ColumnScope
 * AnimatedVisibility with its default enter and exit animations.
 */
package com.brivotor.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.player.PlayerStateHolder

@Composable
fun ColumnScope.PlayerSheetVisibility(
    mainActivity: MainActivity
) {
    AnimatedVisibility(
        visible = PlayerStateHolder.currentUiState().playlist != null
    ) {
        PlayerSheetContent(
            mainActivity = mainActivity
        )
    }
}
