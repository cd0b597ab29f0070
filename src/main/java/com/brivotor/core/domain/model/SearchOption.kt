/*
 * Gson-mapped search settings; isActive reads the JSON key isActiveAndroid, and every field may be
 * null.
 */
package com.brivotor.core.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SearchOption(
    val searchSort: Boolean?,
    val searchFilter: Boolean?,
    @Expose
    @SerializedName("isActiveAndroid")
    val isActive: Boolean?,
    val config: Config?
)
