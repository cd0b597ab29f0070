/*
 * Gson-mapped token response: a Meta block plus one Data object, mapped from capitalised JSON
 * keys.
 */
package com.brivotor.core.domain.model

import com.google.gson.annotations.SerializedName

data class VideoToken(
    @SerializedName("meta")
    var meta: Meta? = null,
    @SerializedName("data")
    var data: Data? = null
) {
    /**
     * Each field is nullable with a null default, so absent JSON keys stay null.
     */
    data class Data(
        @SerializedName("Success")
        var success: Boolean? = null,
        @SerializedName("Url")
        val url: String? = null,
        @SerializedName("AlternateUrl")
        val alternateUrl: String? = null,
        @SerializedName("Time")
        val time: Int? = null,
        @SerializedName("IP")
        val iP: String? = null
    )
}
