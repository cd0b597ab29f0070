/*
 * Holds info-bar data in all-nullable fields: exchange rows, three id-name city lists, a config
 * and an active flag.
 */
package com.brivotor.core.domain.model

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * isActive is read from the JSON key isActiveAndroid through the aliased Gson SerializedName
 * annotation.
 */
data class InfoBar(
    val exchange: List<Exchange>?,
    val prayTime: List<CityList>?,
    val weather: List<CityList>?,
    val cities: List<CityList>?,
    val config: Config?,
    @a_2
    @c_2("isActiveAndroid")
    val isActive: Boolean?,
)
{
    data class Exchange(
        val direction: String?,
        val name: String?,
        val ratio: String?,
        val sell: Double?,
        val value: String?
    )


    /**
     * One id-name shape shared by prayTime, weather and cities.
     */
    data class CityList(
        val id: Int?,
        val name: String?
    )

}
