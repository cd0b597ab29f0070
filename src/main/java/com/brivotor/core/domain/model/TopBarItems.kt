/*
 * Holds one top bar entry, with menuItems nesting entries of the same type as a tree.
 */
package com.brivotor.core.domain.model

import kotlinx.serialization.Serializable

/**
 * Defaults stand in for fields absent from serialized input.
 */
@Serializable
data class TopBarItems(
    val isActive: Boolean = true,
    val title: String = "",
    val external: String = "",
    val image: String = "",
    val imageDark: String = "",
    val imageSelected: String = "",
    val size: String = "30x30",
    val type: String = "title",
    val isColorFilter: Boolean = true,
    val menuItems: List<TopBarItems>? = null,
)
