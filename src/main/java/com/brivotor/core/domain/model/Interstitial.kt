/*
 * Interstitial data with nullable fields, where periodSec, type and config can be reassigned and
 * config defaults to null.
 */
package com.brivotor.core.domain.model

data class Interstitial(
    val kvSize: String?,
    val kvCategory : String?,
    var periodSec: PeriodSec?,
    var type: String?,
    val url: Url?,
    var config: Config? = null
)
