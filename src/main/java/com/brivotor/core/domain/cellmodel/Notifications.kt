/*
 * Notification card whose description is always its source and whose showTitle falls back to true
 * when null.
 */
package com.brivotor.core.domain.cellmodel

import com.brivotor.core.domain.model.CardData

data class Notifications(val source: String?) : CardData() {
    override val description: String?
        get() = source

    override val showTitle: Boolean
        get() = super.showTitle ?: true
}
