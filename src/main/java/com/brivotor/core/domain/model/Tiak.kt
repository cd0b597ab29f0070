/*
 * Holds one flag, which Gson reads from the isActiveAndroid key; it defaults to false.
 */
package com.brivotor.core.domain.model

import com.google.gson.annotations.SerializedName as c_2
import kotlinx.serialization.Serializable

@Serializable
data class Tiak (
    @c_2("isActiveAndroid")
    val isActive: Boolean = false
)
