/*
 * Serializable event like Event, but both key and dimensions default to null.
 */
package com.brivotor.core.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class EventGA4(
    var key: String? = null,
    var dimensions: DimensionsGA4? = null,
) {
}
