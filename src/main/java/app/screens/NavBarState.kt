/*
 * Holds observable bottom-bar data: a title and a composable subtitle drawn from a Player, both
 * null until set, plus a fixed centered FAB position.
 */
package app.screens

import androidx.compose.material.FabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.Player

class NavBarState {
    val currentTitle = mutableStateOf<String?>(null)
    val currentSubtitle = mutableStateOf<(@Composable (Player) -> Unit)?>(null)
    val fabPosition = FabPosition.Center
}
