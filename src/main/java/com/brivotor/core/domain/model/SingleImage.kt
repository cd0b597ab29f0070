/*
 * Image value whose source defaults to null and whose external text defaults to empty.
 */
package com.brivotor.core.domain.model

data class SingleImage(
    val src: String? = null,
    val external: String? = ""
)
