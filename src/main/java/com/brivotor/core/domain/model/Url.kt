/*
 * Holds optional android and huawei link strings, each null by default.
 */
package com.brivotor.core.domain.model

data class Url(
    val android: String? = null,
    val huawei: String? = null,
)
