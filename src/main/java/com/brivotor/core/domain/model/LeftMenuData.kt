/*
 * Holds nullable meta, menu entries and stats; only the entry list can be reassigned after
 * construction.
 */
package com.brivotor.core.domain.model

data class LeftMenuData(
    val meta: Meta? = null,
    var data: List<LeftMenuModel>? = null,
    val stats: Stats? = null
)
