package com.brivotor.core.domain.model

/**
 * One entry of a live/TV stream schedule. startTime is "yyyy-MM-ddTHH:mm:ss" (Istanbul time), so
 * entries sort as text; text is the time badge shown on the card.
 */
data class Stream(
    val id: String? = null,
    val title: String? = null,
    val text: String? = null,
    val description: String? = null,
    val image: String? = null,
    val external: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val isLive: Boolean? = null,
)
