/*
 * Serializable version-check payload carrying market version, minimum SDK, a force flag, dialog
 * text and feature notes.
 */
package com.brivotor.core.domain.model

import kotlinx.serialization.Serializable

/**
 * Defaults let kotlinx.serialization decode payloads that omit any key; whatsNew may still arrive
 * as an explicit null.
 */
@Serializable
data class CheckVersion(
    val marketVersion: Int = 0,
    val minSdk: Int = 0,
    val isForce: Boolean = false,
    val title: String = "",
    val message: String = "",
    val whatsNew: List<WhatsNew>? = emptyList()
) {
    @Serializable
    data class WhatsNew(
        val featured: String = ""
    )
}
