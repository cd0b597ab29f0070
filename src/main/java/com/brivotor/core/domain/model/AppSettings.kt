/*
 * Holds the app's configuration as one serializable tree of sections, each defaulting to a freshly
 * built instance of its type.
 */
package com.brivotor.core.domain.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization fills any section missing from input;
 * only video and shortcuts also accept an explicit null.
 */
@Serializable
data class AppSettings(
    val ads: Ads = Ads(),
    val checkVersion: CheckVersion = CheckVersion(),
    val contactUs: ContactUs = ContactUs(),
    val developmentPanel: DevelopmentPanel = DevelopmentPanel(),
    val errorLogging: ErrorLogging = ErrorLogging(),
    val gdprkvkk: GdprKvkk = GdprKvkk(),
    val inAppReview: InAppReviewModel = InAppReviewModel(),
    val video: VideoSettings? = VideoSettings(),
    val stats: StatsFirstConfig = StatsFirstConfig(),
    val shortcuts: List<Shortcuts>? = emptyList()
)
