/*
 * Pairs a nullable status flag with an optional, null-by-default list of InfoBar.Exchange entries.
 */
package com.brivotor.core.domain.model

data class ExchangeData(
    val status: Boolean?,
    val exchange: List<InfoBar.Exchange>? = null,
)
