/*
 * Immutable pair of nullable external and title strings, both defaulting to empty.
 */
package com.brivotor.core.domain.model

data class NewsVideo(
    val external: String? = "",
    val title: String? = ""
)
