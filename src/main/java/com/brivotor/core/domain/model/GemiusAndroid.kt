/*
 * Serializable flag-and-id pair whose omitted fields fall back to AppDefaults values.
 */
package com.brivotor.core.domain.model

import helper.AppDefaults
import kotlinx.serialization.Serializable

@Serializable
data class GemiusAndroid(
    var isActive: Boolean = AppDefaults.defaultIsActive,
    var id: String = AppDefaults.defaultId
)
