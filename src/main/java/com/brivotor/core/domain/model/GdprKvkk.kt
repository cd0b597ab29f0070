/*
 * Serializable bundle of Gdpr and Kvkk settings plus popup and country-list strings, all
 * defaulted.
 */
package com.brivotor.core.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class GdprKvkk(
    val gdpr: Gdpr = Gdpr(),
    val kvkk: Kvkk = Kvkk(),
    val popupExternal: String = "",
    val popupTitle: String = "",
    val countryList: String = ""
)
