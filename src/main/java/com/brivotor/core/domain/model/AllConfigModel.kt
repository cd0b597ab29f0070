/*
 * Holds a nullable navbar config, plus layout and request configs that default to fresh instances
 * when absent.
 */
package com.brivotor.core.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class AllConfigModel(
    val navbarConfig: NavBarConfig? = null,
    val layoutConfig: LayoutConfig = LayoutConfig(),
    val requestConfig: RequestConfig = RequestConfig(),

)
