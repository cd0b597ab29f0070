/*
 * Serializable value with an active flag and three text fields, all defaulting to false or empty.
 */
package com.brivotor.core.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Shortcuts(
    val isActive: Boolean = false,
    val title: String = "",
    val image: String = "",
    val external: String = ""
)
