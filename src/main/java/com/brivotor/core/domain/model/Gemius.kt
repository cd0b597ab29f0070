/*
 * Serializable wrapper holding a GemiusAndroid value, defaulting to a freshly constructed
 * GemiusAndroid.
 */
package com.brivotor.core.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Gemius(
    val android: GemiusAndroid = GemiusAndroid()
)
