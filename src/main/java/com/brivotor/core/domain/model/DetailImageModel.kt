/*
 * Bundles an optional category name, news video, image and title, each null unless supplied.
 */
package com.brivotor.core.domain.model

data class  DetailImageModel(
    val categoryName: String? = null,
    val haberVideo: NewsVideo? = null,
    val image: String? = null,
    val title: String? = null
)
