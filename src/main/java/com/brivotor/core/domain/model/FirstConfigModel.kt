/*
 * Serializable configuration pairing API links with app settings.
 */
package com.brivotor.core.domain.model

import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when either field is absent.
 */
@Serializable
data class FirstConfigModel(
    val apiLinks: ApiLinks = ApiLinks(),
    val settings: AppSettings = AppSettings()
)
