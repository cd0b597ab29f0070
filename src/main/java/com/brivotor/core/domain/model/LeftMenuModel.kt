/*
 * Holds menu configuration parsed with Gson: an active flag, an optional Config and four nullable
 * MenuItem lists.
 */
package com.brivotor.core.domain.model

import com.google.gson.annotations.SerializedName

data class LeftMenuModel(
    @SerializedName("isActiveAndroid") val isActive: Boolean = false,
    val config: Config?,
    val leftMenu: List<MenuItem>?,
    val leftMenuSettings: List<MenuItem>?,
    val leftMenuSocial: List<MenuItem>?,
    val settings: List<MenuItem>?
)
