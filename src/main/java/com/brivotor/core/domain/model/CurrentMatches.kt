/*
 * Gson-mapped model of a response carrying a status, a message and a list of current matches with
 * nested team and logo data. Helper methods on each match flatten the team name and logo lookups.
 */
package com.brivotor.core.domain.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property is nullable, so a JSON key absent from the payload is left null.
 */
data class CurrentMatches(
    @c_2("Status") val status: Boolean?,
    @c_2("Message") val message: String?,
    @c_2("CurrentMatches") val currentMatches: List<CurrentMatch>?
) {
    data class CurrentMatch(
        @c_2("HomeScore") val homeScore: Int?,
        @c_2("HomeTeam") val homeTeam: Team?,
        @c_2("AwayScore") val awayScore: Int?,
        @c_2("AwayTeam") val awayTeam: Team?,
        @c_2("MatchTime") val matchTime: String?,
        @c_2("ScheduledDate") val scheduledDate: String?,
        @c_2("LiveCoverage") val isLive: Boolean?,

        ) {
        data class Team(
            @c_2("Name") val name: String?,
            @c_2("Logo") val logo: Logo?
        ) {
            data class Logo(
                @c_2("Small") val small: String?,
                @c_2("Medium") val medium: String?,
                @c_2("Big") val big: String?
            )
        }

        fun getAwayTeamName(): String? {
            return awayTeam?.name
        }

        /**
         * Only the big logo size is returned; the result is null if the team, its logo or that
         * size is missing.
         */
        fun getAwayTeamLogo(): String? {
            return awayTeam?.logo?.big
        }

        fun getHomeTeamName(): String? {
            return homeTeam?.name
        }

        fun getHomeTeamLogo(): String? {
            return homeTeam?.logo?.big
        }
    }
}
