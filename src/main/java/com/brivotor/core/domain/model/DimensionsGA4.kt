/*
 * Serializable holder of cd1 to cd8 plus screen class and name, all defaulting to empty strings;
 * the odd-numbered cd fields and screenClass stay reassignable.
 */
package com.brivotor.core.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class DimensionsGA4(
    var cd1: String? = "",
    val cd2: String? = "",
    var cd3: String? = "",
    val cd4: String? = "",
    var cd5: String? = "",
    val cd6: String? = "",
    var cd7: String? = "",
    val cd8: String? = "",
    var screenClass: String? = "",
    val screenName: String? = "",
)
