/*
 * Models a group of optional string entries, one per named screen or content kind, decoded and
 * encoded with kotlinx.serialization.
 */
package com.brivotor.core.domain.model

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so when a key is missing from the decoded input, that field is
 * left null instead of failing. The var properties can be reassigned after decoding, and they
 * still count in the data class's equals, hashCode and copy.
 */
@Serializable
data class ApiLinks(
    val homeScreen: String? = null,
    val menu: String? = null,
    val detailGallery: String? = null,
    val detailFotohaber: String? = null,
    val detailVideo: String? = null,
    val detailNews: String? = null,
    val detailColumnist: String? = null,
    val detailSearchScreen: String? = null,
    val categoryVideos: String? = null,
    val categoryGallery: String? = null,
    val categoryAuthors: String? = null,
    val categorySettings: String? = null,
    val categoryNotifications: String? = null,
    var authorArchive: String? = null,
    val detailVideoPopup: String? = null,
    val internalPage: String? = null,
    val splashScreen: String? = null,
    var allConfig: String? = null,
    var quranPage: String? = null,
    var homeScreenPodcast: String? = null,
    var categoryPodcast: String? = null,
    var detailPodcast: String? = null,
    var searchScreen: String? = null
)
