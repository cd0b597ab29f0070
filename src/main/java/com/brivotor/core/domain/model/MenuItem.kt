package com.brivotor.core.domain.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * One row of the left menu or the settings list; type picks the row kind, titleType "hideTitle"
 * hides the text.
 */
data class MenuItem(
    val title: String = "",
    val type: String = "",
    val external: String = "",
    val image: String = "",
    val titleType: String = "",
) {
    /** UI state, not part of the JSON (transient, so Gson skips it). */
    @Transient
    val visibilityState: MutableState<Boolean> = mutableStateOf(false)
}
