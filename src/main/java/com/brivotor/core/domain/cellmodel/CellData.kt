package com.brivotor.core.domain.cellmodel

import com.brivotor.core.domain.model.CardData
import com.brivotor.core.domain.model.Config

/**
 * cardData has no default, so every cell must be given one explicitly.
 */
data class CellData(
    var config: Config = Config(),
    var position: Int = 0,
    var externalList: List<String> = emptyList(),
    val cardData: CardData
)
