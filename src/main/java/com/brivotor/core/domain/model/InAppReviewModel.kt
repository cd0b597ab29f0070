/*
 * Kotlinx-serializable active flag and integer timer, with missing fields decoded as false and
 * zero.
 */
package com.brivotor.core.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class InAppReviewModel(
    val isActive : Boolean = false,
    val timer : Int = 0
)
