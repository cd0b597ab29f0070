/*
 * Gson-mapped response holding a Meta block plus a list of player configuration entries.
 */
package com.brivotor.core.domain.model

import com.google.gson.annotations.SerializedName

data class VideoContent(
    var meta: Meta? = null,
    var data:List<Data>? = null
) {
    data class Data(
        val config: Config? = null,
        @SerializedName("isActiveAndroid")
        val isActive: Boolean? = null,
        val videoPlayer: VideoPlayerModel? = null
    )
}
