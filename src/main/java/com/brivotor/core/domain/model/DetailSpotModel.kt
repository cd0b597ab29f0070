/*
 * Carries one optional spot string, null when not supplied.
 */
package com.brivotor.core.domain.model

data class DetailSpotModel(
    val spot: String? = null,
)
