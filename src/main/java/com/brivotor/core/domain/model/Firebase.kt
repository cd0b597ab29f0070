/*
 * Carries an activity switch and optional event settings; every field has a default, so partial
 * input still builds.
 */
package com.brivotor.core.domain.model

import com.google.gson.annotations.SerializedName
import config.ConfigDefaults
import kotlinx.serialization.Serializable

@Serializable
data class Firebase(
    @SerializedName(value = "isActiveAndroid")
    var isActive: Boolean = ConfigDefaults.defaultActive,
    val event: Event? = null,
    var articleCompleted: EventGA4 ? = null,
    var screenView: EventGA4 ? = null,
    var videoPlay: EventGA4 ? = null
)
