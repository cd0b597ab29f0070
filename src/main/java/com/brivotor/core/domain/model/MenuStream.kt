package com.brivotor.core.domain.model

/**
 * One entry of a dated tab menu; startDate is "yyyy-MM-ddTHH:mm:ss", compared as text.
 */
data class MenuStream(
    val title: String? = null,
    val external: String? = null,
    val startDate: String? = null,
)
