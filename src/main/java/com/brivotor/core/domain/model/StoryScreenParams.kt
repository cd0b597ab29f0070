package com.brivotor.core.domain.model

/**
 * What the story screen opens with: every person and the one tapped.
 */
data class StoryScreenParams(
    val persons: List<Stories?> = emptyList(),
    val startingIndex: Int = 0,
)
