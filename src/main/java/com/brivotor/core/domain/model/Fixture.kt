/*
 * Maps a JSON fixture response, read through Gson's SerializedName keys, into nested data classes:
 * a tournament header plus week or group entries, each holding matches between two teams with
 * logos. Every property is nullable, so a key missing from the JSON can come through as null.
 */
package com.brivotor.core.domain.model

import com.google.gson.annotations.SerializedName

/**
 * The annotation strings, not the Kotlin names, must match the capitalized JSON keys; editing one
 * silently leaves that property null.
 */
data class Fixture(
    @SerializedName("Status")
    val status: Boolean?,
    @SerializedName("Tournament")
    val tournament: Tournament?,
    @SerializedName("Fixture")
    val fixture : List<FixtureData>?
) {
    data class Tournament(
        @SerializedName("Id")
        val id: Int?,
        @SerializedName("SeasonId")
        val seasonId: Int?,
        @SerializedName("Name")
        val name: String?,
        @SerializedName("SeasonName")
        val seasonName: String?,
        @SerializedName("IsCup")
        val isCup: Boolean?,
        @SerializedName("IsCompare")
        val isCompare: Boolean?
    )

    data class FixtureData(
        @SerializedName("Week")
        val week : String?,
        @SerializedName("Group")
        val group : String?,
        @SerializedName("IsCurrent")
        val isCurrent: Boolean?,
        @SerializedName("Matches")
        val matches: List<Match>?
    ) {
        /**
         * Dates and times stay raw strings here; nothing parses them.
         */
        data class Match(
            @SerializedName("ScheduledDate")
            val scheduledDate: String?,
            @SerializedName("HomeScore")
            val homeScore: Int?,
            @SerializedName("HomeTeam")
            val homeTeam: Team?,
            @SerializedName("AwayScore")
            val awayScore: Int?,
            @SerializedName("AwayTeam")
            val awayTeam: Team?,
            @SerializedName("MatchTime")
            val matchTime: String?
        ) {
            data class Team(
                @SerializedName("Id")
                val id: Int?,
                @SerializedName("Name")
                val name: String?,
                @SerializedName("Logo")
                val logo: Logo?
            ) {
                data class Logo(
                    @SerializedName("Small")
                    val small: String?,
                    @SerializedName("Medium")
                    val medium: String?,
                    @SerializedName("Big")
                    val big: String?
                )
            }
            /**
             * These getters have no backing field, so Gson neither fills nor writes them. Safe
             * calls make a missing team or logo yield null instead of throwing, and only the Big
             * logo size is exposed.
             */
            val homeTeamLogo : String? get() = this.homeTeam?.logo?.big
            val homeTeamName : String? get() = this.homeTeam?.name
            val awayTeamLogo : String? get() = this.awayTeam?.logo?.big
            val awayTeamName : String? get() = this.awayTeam?.name
        }
    }
}
