/*
 * Title and URL pair for sharing, both optional and null by default.
 */
package com.brivotor.core.domain.model

data class ShareModel(
    val title: String? = null,
    val url: String? = null,
)
