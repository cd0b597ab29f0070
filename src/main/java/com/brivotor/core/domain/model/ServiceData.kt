package com.brivotor.core.domain.model

/**
 * A page answer of the API as Retrofit/Gson reads it: widget list, next-page link, page ad units
 * and analytics. PageData is the same page held in Compose state.
 */
data class ServiceData(
    val meta: Meta? = null,
    val data: List<Data>? = null,
    val pagination: Pagination? = null,
    val adUnits: AdUnitPage? = null,
    val stats: Stats? = null,
)
