/*
 * Holds one astrology entry's display data: light and dark icons, text and a preformatted date
 * range; every field may be null.
 */
package com.brivotor.core.domain.model

data class Astrology(
    val icon_dark: String? = null,
    val icon: String? = null,
    val name: String? = null,
    val external: String? = null,
    val description: String? = null,
    val startEndDateDisplay: String? = null
)
