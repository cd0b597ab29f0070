/*
 * Pairs a page's interstitial and sticky ads; Gson also accepts each under its _applovin alternate
 * key.
 */
package com.brivotor.core.domain.model

import com.google.gson.annotations.SerializedName

data class AdUnitPage (
    @SerializedName(value = "interstitial", alternate = ["interstitial_applovin"])
    val interstitial: Interstitial?,
    @SerializedName(value = "sticky", alternate = ["sticky_applovin"])
    var sticky: AdUnit?
)
