/*
 * Immutable chart data for an exchange: text fields default to empty strings and numbers to 0.0,
 * while history and ratio have no default and must always be passed.
 */
package com.brivotor.core.domain.model

data class ExchangeGraphics(
    val direction: String? = "",
    val history: List<History>?,
    val name: String? = "",
    val lastDataTime: String? = "",
    val ratio: String?,
    val max: String? = "",
    val maxValue: Double? = 0.0,
    val min: String? = "",
    val minValue: Double? = 0.0,
    val sell: String? = "",
    val sellValue: Double? = 0.0,
    val starting: String? = "",
) {
    /**
     * One history point, with its date and value each paired with a separate string field.
     */
    data class History(
        val date: String?,
        val dateStr: String?,
        val value: Double?,
        val valueStr: String?,
    )
}
