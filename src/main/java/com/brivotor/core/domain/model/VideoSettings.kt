/*
 * kotlinx-serializable video settings whose single nullable flag defaults to false.
 */
package com.brivotor.core.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class VideoSettings(
    val isActivePipMode: Boolean? = false
)
