/*
 * Each const val is inlined at compile time wherever it is used.
 */
package com.brivotor.core.domain.model

/**
 * Values of AdUnit.type.
 */
object AdFormat {
    const val NATIVE_DISPLAY = "nativeDisplay"
    const val GAM = "gam"
}
