/*
 * Serializable pair of a base URL and pid, each empty when its key is absent.
 */
package com.brivotor.core.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ContactUs(
    val baseUrl: String = "",
    val pid : String = ""
)
