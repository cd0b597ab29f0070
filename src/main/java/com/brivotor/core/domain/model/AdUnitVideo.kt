/*
 * Holds AdRoll settings for video pre-roll, mid-roll, post-roll and overlay slots, which Gson maps
 * from lowercase keys.
 */
package com.brivotor.core.domain.model

import com.google.gson.annotations.SerializedName

data class AdUnitVideo (
    @SerializedName("preroll") val preRoll: AdRoll?,
    @SerializedName("midroll") val midRoll: AdRoll?,
    @SerializedName("postroll") val postRoll: AdRoll?,
    @SerializedName("overlay") val overlay: AdRoll?
)
