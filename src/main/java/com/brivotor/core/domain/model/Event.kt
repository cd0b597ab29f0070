/*
 * Serializable event whose key defaults to Defaults.key and whose dimensions are optional.
 */
package com.brivotor.core.domain.model

import helper.Defaults
import kotlinx.serialization.Serializable

@Serializable
data class Event(
    var key: String = Defaults.key,
    var dimensions: Dimensions? = null,
) {
}
