package com.brivotor.core.domain.model

/**
 * One card of a widget (news, video, album...). Open so the cell models can override showTitle and
 * description; spot is var so a cell can blank it.
 */
open class CardData(
    val id: String? = null,
    val title: String? = null,
    val external: String? = null,
    val url: String? = null,
    val image: String? = null,
    val categoryName: String? = null,
    var spot: String? = null,
    open val description: String? = null,
    open val showTitle: Boolean? = null,
    val showBookmark: Boolean? = null,
    /** Publish date as the API sends it; cells show it with the config's date style. */
    val date: String? = null,
)
