/*
 * Serializable pair of light and dark background color strings, both empty by default.
 */
package com.brivotor.core.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class LayoutConfig(
    val bgColorLight: String = "",
    val bgColorDark: String = ""
)
