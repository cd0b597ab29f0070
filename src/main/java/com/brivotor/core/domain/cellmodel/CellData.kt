package com.brivotor.core.domain.cellmodel

import com.brivotor.core.domain.model.CardData
import com.brivotor.core.domain.model.Config

/**
 * cardData has no default, so every cell must be given one explicitly. A cell is also a card (it
 * carries its card's fields), so card lambdas can take it.
 */
data class CellData(
    var config: Config = Config(),
    var position: Int = 0,
    var externalList: List<String> = emptyList(),
    val cardData: CardData
) : CardData(
    cardData.id, cardData.title, cardData.external, cardData.url, cardData.image, cardData.categoryName,
    cardData.spot, cardData.description, cardData.showTitle, cardData.showBookmark, cardData.date,
)
