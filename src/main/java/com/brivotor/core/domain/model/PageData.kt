/*
 * Groups a page's meta, items, pagination, ad units and stats, each defaulting to null.
 */
package com.brivotor.core.domain.model

import androidx.compose.runtime.snapshots.SnapshotStateList

data class PageData(
    val meta: Meta? = null,
    var data : SnapshotStateList<Data>? = null,
    val pagination: Pagination? = null,
    val adUnits: AdUnitPage? = null,
    val stats: Stats? = null
)
