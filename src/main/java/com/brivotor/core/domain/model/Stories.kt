package com.brivotor.core.domain.model

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/**
 * One person of the stories widget and their stories.
 */
data class Stories(
    val name: String? = null,
    val image: String? = null,
    val external: String? = null,
    val stories: List<Story>? = null,
) {
    /** Index of the story being shown; UI state, skipped by Gson. */
    @Transient
    val storyIndexState: MutableIntState = mutableIntStateOf(0)

    data class Story(
        val external: String? = null,
    )
}
