package com.brivotor.core.domain.model

import kotlinx.serialization.Serializable

/**
 * Analytics settings of a page: Firebase events and the Gemius audience id.
 */
@Serializable
data class Stats(
    val firebase: Firebase = Firebase(),
    val gemius: Gemius? = null,
)
