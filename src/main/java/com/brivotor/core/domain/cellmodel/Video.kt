/*
 * Video card whose showTitle falls back to true when the inherited value is null.
 */
package com.brivotor.core.domain.cellmodel

import com.brivotor.core.domain.model.CardData

data class Video(val blank: String?) : CardData() {
    override val showTitle: Boolean
        get() = super.showTitle ?: true
}
