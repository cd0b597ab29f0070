package com.brivotor.core.domain.model

/**
 * Stories of one person already seen, as saved in preferences.
 */
data class StoryPrefData(
    val personId: String? = null,
    val stories: List<String?> = emptyList(),
)
