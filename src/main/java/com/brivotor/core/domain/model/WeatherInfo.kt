/*
 * Holds a weather response that Gson fills from the JSON keys given in each SerializedName, with a
 * list of forecast days plus a separate block for today. Every field is nullable, so callers must
 * handle keys that are missing from the payload.
 */
package com.brivotor.core.domain.model

import com.google.gson.annotations.SerializedName

data class WeatherInfo(
    @SerializedName("Status")
    val status: Boolean?,
    @SerializedName("Weather")
    val weather: List<Weather>?,
    @SerializedName("Today")
    val today: Today?
){
    data class Today(
        @SerializedName("DayName")
        val dayName: String?,
        @SerializedName("Weather")
        val weather: TodayWeather?
    ){
        data class TodayWeather(
            @SerializedName("AbbreviationText")
            val abbreviationText: String?,
            @SerializedName("Icon_Dark")
            val iconDark: String?,
            @SerializedName("Icon")
            val icon: String?,
            @SerializedName("Minimum")
            val min: Int?,
            @SerializedName("Maximum")
            val max: Int?,
        )
    }

    /**
     * One forecast day. Its day label is read from the key DateName, not DayName as in Today, and
     * isCurrent comes from CurrentDay.
     */
    data class Weather(
        @SerializedName("DateName")
        val dayName: String?,
        @SerializedName("CurrentDay")
        val isCurrent: Boolean?,
        @SerializedName("Minimum")
        val min: Int?,
        @SerializedName("Maximum")
        val max: Int?,
        @SerializedName("Icon_Dark")
        val iconDark: String?,
        @SerializedName("Icon")
        val icon: String?
    )
}
