/*
 * Gson fills each property from the JSON key in its annotation; all are nullable and default to
 * null.
 */
package com.brivotor.core.domain.model

import com.google.gson.annotations.SerializedName as c_2

data class LastPublishDate(
    @c_2("meta")
    val meta: Meta? = null,
    @c_2("data")
    val data: String? = null,
    @c_2("utc")
    val utc: String? = null
)
