/*
 * Serializable notice with an active flag, title and description; defaults to active with empty
 * text.
 */
package com.brivotor.core.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Kvkk(
    val isActive: Boolean = true,
    val title: String = "",
    val description: String = ""
)
