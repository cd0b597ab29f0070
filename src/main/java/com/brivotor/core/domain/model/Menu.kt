/*
 * Describes one menu entry and converts it into a tab model.
 */
package com.brivotor.core.domain.model

import com.brivotor.core.domain.cellmodel.TabData

data class Menu(
    val isCurrent: Boolean = false,
    val external: String = "",
    val title: String = "",
) {
    /**
     * Arguments are passed by position, so their order must match TabData's constructor
     * parameters.
     */
    fun toTabData(): TabData {
        return TabData(
            this.title,
            this.external,
            this.isCurrent,
        )
    }
}
