/*
 * Holds a title, description and web-view flag, defaulting to empty and false.
 */
package com.brivotor.core.domain.model

data class Static(
    val description: String = "",
    val showWebView: Boolean = false,
    val title: String = ""
)
