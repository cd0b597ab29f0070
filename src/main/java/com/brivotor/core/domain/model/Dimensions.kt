/*
 * Serializable page description plus platform; fields default to empty strings, platform to
 * android.
 */
package com.brivotor.core.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Dimensions(
    var page_location: String? = "",
    val page_title: String? = "",
    val page_type: String? = "",

    val platform: String? = "android",
    val reference: String? = "",
)
