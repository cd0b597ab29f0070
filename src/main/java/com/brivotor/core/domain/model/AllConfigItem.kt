/*
 * Pairs a link id and code, both defaulting to empty, with one config model.
 */
package com.brivotor.core.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class AllConfigItem(
    val linkId: String?="",
    val linkCode: String?="",
    val config: AllConfigModel = AllConfigModel()
)
