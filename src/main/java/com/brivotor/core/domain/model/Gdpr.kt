/*
 * Serializable settings record defaulting to active, isGoogleGdpr false, and empty title and
 * description.
 */
package com.brivotor.core.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Gdpr(
    val isActive: Boolean = true,
    val isGoogleGdpr: Boolean = false,
    val title: String = "",
    val description: String = ""
)
