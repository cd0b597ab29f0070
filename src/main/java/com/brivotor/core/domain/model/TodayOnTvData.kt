/*
 * Groups the programs listed under one date string; both fields may be null.
 */
package com.brivotor.core.domain.model

data class TodayOnTvData(
    val date: String?,
    val programs: List<TodayOnTv>?
)
