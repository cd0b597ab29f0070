/*
 * Holds previous and next page links; omitted arguments default to empty strings.
 */
package com.brivotor.core.domain.model

data class Pagination(
    val previous_url: String? = "",
    val next_url: String? = ""
)
