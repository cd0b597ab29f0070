/*
 * Wraps a nullable list whose DetailSource entries may themselves be null.
 */
package com.brivotor.core.domain.model

import com.brivotor.core.domain.cellmodel.DetailSource

data class DetailSources(
    val articleSourceInfo: List<DetailSource?>? = null
)
