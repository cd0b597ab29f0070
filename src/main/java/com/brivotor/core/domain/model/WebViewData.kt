/*
 * Carries a size, an optional external value and a URL, defaulting to zero and empty.
 */
package com.brivotor.core.domain.model

data class WebViewData(
    val width: Int = 0,
    val height: Int = 0,
    val external: String?,
    val url: String = ""
)
