/*
 * Models one description-list entry as an optional Description paired with an optional AdUnit;
 * every property defaults to null, so a partial entry is valid.
 */
package com.brivotor.core.domain.model

data class DescriptionList(
    var news: Description? = null,
    val adUnit: AdUnit? = null,
) {
    /**
     * Text fields and display flags are vars and can be set after construction; the image fields
     * are read-only.
     */
    data class Description(
        var subText: String? = null,
        var dateStr: String? = null,
        var description: String? = null,
        val image: String? = null,
        val imageHeight: Int? = null,
        val imageWidth: Int? = null,
        var isTimeLine: Boolean? = null,
        var isTimeLineImage: Boolean? = null,
        var key: String? = null,
        var page_location: String? = null,
        var richTextActive: Boolean? = null,
        var showWebView: Boolean? = null,
        var timeStr: String? = null,
        var title: String? = null
    )
}
