/*
 * Holds a user's location as nullable, mutable properties mapped by Gson.
 */
package com.brivotor.core.domain.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Each c_2 annotation gives the JSON key, so cityCode reads SubDivisionCode.
 */
data class UserCountry(
    @c_2("CountryCode")
    var countryCode: String? = null,
    @c_2("CountryName")
    var countryName: String? = null,
    @c_2("IP")
    var ip: String? = null,
    @c_2("SubDivisionCode")
    var cityCode: String? = null,
    @c_2("CityName")
    var cityName: String? = null,
)
