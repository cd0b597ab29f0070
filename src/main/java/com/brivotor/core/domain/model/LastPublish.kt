/*
 * Serializable switch paired with a URL; defaults to inactive with an empty URL.
 */
package com.brivotor.core.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class LastPublish(
    val isActive: Boolean = false,
    val url: String = ""
)
