/*
 * Holds an OAuth-style token response that Gson maps from snake_case JSON keys.
 */
package com.brivotor.core.domain.model

import com.google.gson.annotations.SerializedName

/**
 * All fields are mutable and start null, so a new instance exists before any value is set.
 */
data class LiveToken(
    @SerializedName("access_token")
    var accessToken: String? = null,

    @SerializedName("token_type")
    var tokenType: String? = null,

    @SerializedName("expires_in")
    var expiresIn: Int? = null,
)
