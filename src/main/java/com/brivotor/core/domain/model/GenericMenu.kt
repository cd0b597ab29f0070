package com.brivotor.core.domain.model

/**
 * Entry of a generic menu widget: either a tab menu or a plain link item.
 */
data class GenericMenu(
    val menu: List<Menu>? = null,
    val title: String? = null,
    val external: String? = null,
)
