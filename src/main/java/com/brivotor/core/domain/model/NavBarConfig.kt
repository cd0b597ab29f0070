/*
 * Holds top bar styling as serializable data: tint and background color strings for light and dark
 * themes, plus left, right and center item lists that start empty.
 */
package com.brivotor.core.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class NavBarConfig(
    val tintColorLight: String = "FFFFFFFF",
    val tintColorDark: String = "FFFFFFFF",
    val bgColorLight: String = "FFED1C24",
    val bgColorDark: String = "FFED1C24",
    val topBarLeftItems: List<TopBarItems> = ArrayList(),
    val topBarRightItems: List<TopBarItems> = ArrayList(),
    val topBarCenterItems: List<TopBarItems> = ArrayList(),
)
