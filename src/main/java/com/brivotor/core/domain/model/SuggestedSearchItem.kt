/*
 * Holds one search suggestion as three optional strings, each defaulting to null.
 */
package com.brivotor.core.domain.model

data class SuggestedSearchItem(
    val text: String? = null,
    val value: String? = null,
    val external: String? = null
)
