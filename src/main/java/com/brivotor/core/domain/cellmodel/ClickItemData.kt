package com.brivotor.core.domain.cellmodel

import app.media.PlaylistItem
import com.brivotor.core.domain.model.StoryScreenParams

/**
 * What a tap hands to the link dispatcher: the external link, the sibling links for a detail
 * slider, POST params, a podcast playlist or story params.
 */
data class ClickItemData(
    var title: String = "",
    var external: String? = null,
    var externalList: List<String>? = null,
    var postParams: Map<String, String>? = null,
    var isComeFromNotify: Boolean? = null,
    var playList: List<PlaylistItem>? = null,
    var storyParams: StoryScreenParams? = null,
)
