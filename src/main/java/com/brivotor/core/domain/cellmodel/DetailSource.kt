package com.brivotor.core.domain.cellmodel

/**
 * One source credited under an article.
 */
data class DetailSource(
    val title: String? = null,
    val external: String? = null,
    val image: String? = null,
)
