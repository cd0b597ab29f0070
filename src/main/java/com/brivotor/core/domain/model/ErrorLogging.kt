/*
 * Serializable wrapper around a single isActive flag, which is false when it is not given.
 */
package com.brivotor.core.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ErrorLogging(
    val isActive: Boolean = false,
)
