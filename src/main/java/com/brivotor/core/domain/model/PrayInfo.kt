/*
 * Gson-mapped prayer-time response: a status flag and message, a countdown split into hours,
 * minutes and seconds, and a list of named times, one of which can be flagged as current.
 */
package com.brivotor.core.domain.model

import com.google.gson.annotations.SerializedName

data class PrayInfo(
    @SerializedName("Status")
    val status: Boolean?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Timeleft")
    val timeLeft: TimeLeft?,
    @SerializedName("PrayTimes")
    val prayTimes: List<PrayTime>?
) {
    /**
     * The isCurrent field reads the JSON key IsActive rather than a key of its own name.
     */
    data class PrayTime(
        @SerializedName("Text")
        val text: String?,
        @SerializedName("Date")
        val date: String?,
        @SerializedName("IsActive")
        val isCurrent: Boolean = false,
    )

    data class TimeLeft(
        @SerializedName("Hours")
        val hours: Int?,
        @SerializedName("Minutes")
        val minutes: Int?,
        @SerializedName("Seconds")
        val seconds: Int?
    )
}
