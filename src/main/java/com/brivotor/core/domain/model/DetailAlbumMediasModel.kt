/*
 * Pairs an optional media count with an optional AlbumMedia list.
 */
package com.brivotor.core.domain.model

data class DetailAlbumMediasModel(
    val albumMediaCount: Int? = null,
    val albumMedias: List<AlbumMedia>? = null,
)
