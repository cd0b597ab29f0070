package app.screens

import androidx.compose.material.FabPosition
import androidx.compose.runtime.mutableStateOf

class NavBarState {
    /**
     * Both titles start as null state; fabPosition is a plain fixed value.
     */
    val currentTitle = mutableStateOf<String?>(null)
    val currentSubtitle = mutableStateOf<String?>(null)
    val fabPosition = FabPosition.Center
}
