/*
 * Plain holder for one album media entry, with every field nullable and defaulting to null so
 * callers may set any subset.
 */
package com.brivotor.core.domain.model

data class AlbumMedia(
    val adUnit: AdUnit? = null,
    val albumMediaCount: Int? = null,
    val albumTitle: String? = null,
    val description: String? = null,
    var id: String? = null,
    val image: String? = null,
    var key: String? = null,
    var page_location: String? = null,
    var richTextActive: Boolean? = null,
    val showWebView: Boolean? = null,
    val sortOrder: Int? = null,
    val title: String? = null,
    val width: Int? = null,
    val height: Int? = null
)
