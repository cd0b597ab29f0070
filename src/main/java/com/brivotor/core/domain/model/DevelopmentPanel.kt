/*
 * Serializable holder for one password string; its default fills in when input omits the field.
 */
package com.brivotor.core.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class DevelopmentPanel(
    val password: String = "1453",
    )
