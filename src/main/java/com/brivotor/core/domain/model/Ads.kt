/*
 * Holds ad settings for a sticky unit and an interstitial. Every field has a default, so
 * kotlinx.serialization fills in any key missing from the input.
 */
package com.brivotor.core.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Ads(
    val sticky: Sticky = Sticky(),
    val interstitial: Interstitial = Interstitial()
) {
    @Serializable
    data class Sticky(
        val showInPixel: Int = 100,
        val showExitButton: Boolean = true
    )

    @Serializable
    data class Interstitial(
        val counter: Int = 1
    )
}
