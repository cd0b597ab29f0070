package com.brivotor.core.domain.model

/**
 * Video of a player widget and its ad slots.
 */
data class VideoPlayerModel(
    val videoUrl: String? = null,
    val adUnits: AdUnitVideo? = null,
)
