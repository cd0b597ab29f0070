package com.brivotor.core.domain.model

import kotlinx.serialization.Serializable

/**
 * App-wide analytics switches from the first config.
 */
@Serializable
data class StatsFirstConfig(
    val firebase: Firebase = Firebase(),
    val gemius: Gemius = Gemius(),
)
