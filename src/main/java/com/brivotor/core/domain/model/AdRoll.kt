package com.brivotor.core.domain.model

/**
 * One video ad slot (pre/mid/post roll or overlay): ad tag per platform and, for mid rolls, when
 * it plays.
 */
data class AdRoll(
    val url: Url? = null,
    val offset: String? = null,
)
