/*
 * Kotlinx-serializable settings where every field has a default, so absent keys still decode.
 */
package com.brivotor.core.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class RequestConfig(
    val isActive: Boolean = false,
    val scrollToTop: Boolean = true,
    val time: Int = 1000,
    val lastPublish: LastPublish? = null,
)
