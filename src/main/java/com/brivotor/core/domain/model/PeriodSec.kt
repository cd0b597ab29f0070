/*
 * Holds one nullable Int each for android and huawei, with no defaults.
 */
package com.brivotor.core.domain.model

data class PeriodSec(
    val android: Int?,
    val huawei: Int?
)
