/*
 * Describes one ad slot: Applovin type per platform, key-value size and category, dimensions, Url,
 * Config, and extra sizes.
 */
package com.brivotor.core.domain.model

import kotlinx.serialization.Serializable

data class AdUnit (
    val applovinAdType: ApplovinAdType?,
    val kvSize: String?,
    val kvCategory: String?,
    var type: String?,
    val width: Int?,
    val height: Int?,
    val url: Url?,
    var config: Config? = null,
    val multiSize: List<AdWidthHeight>? = listOf(),
){

    @Serializable
    data class ApplovinAdType(
        val android: Int?,
        val huawei: Int?
    )

    /**
     * One entry of multiSize; either dimension may be null.
     */
    @Serializable
    data class AdWidthHeight(
        val width: Int?,
        val height: Int?
    )
}
