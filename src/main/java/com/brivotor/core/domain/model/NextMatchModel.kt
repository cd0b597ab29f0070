/*
 * Holds one match payload as Gson parses it. Each @SerializedName maps a capitalized JSON key onto
 * a nullable property, so a missing key leaves that property null. The outer object carries
 * tournament fields and a single Match, which nests two Team objects, each with a Logo in three
 * sizes.
 */
package com.brivotor.core.domain.model

import com.google.gson.annotations.SerializedName

data class NextMatchModel(
    @SerializedName("Status")
    val status: Boolean?,
    @SerializedName("TournamentId")
    val tournamentId: Int?,
    @SerializedName("TournamentName")
    val tournamentName: String?,
    @SerializedName("IsCompare")
    val isCompare: Boolean?,
    @SerializedName("Match")
    val match: Match?,
) {
    /**
     * Scores are nullable Ints, so a match without scores yields null rather than zero.
     */
    data class Match(
        @SerializedName("Id")
        val id: Int?,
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
        val matchTime: String?,
        @SerializedName("LiveCoverage")
        val liveCoverage: Boolean?,
    ) {
        /**
         * Safe calls from awayTeam through logo to big make a missing team, logo or URL return
         * null. Declared in the body, these getters are recomputed on each read and left out of
         * equals, hashCode and copy.
         */
        val awayTeamLogo: String?
            get() = awayTeam?.logo?.big

        val awayTeamName: String?
            get() = awayTeam?.name

        val homeTeamLogo: String?
            get() = homeTeam?.logo?.big

        val homeTeamName: String?
            get() = homeTeam?.name

        data class Team(
            @SerializedName("Id")
            val id: Int?,
            @SerializedName("Name")
            val name: String?,
            @SerializedName("Logo")
            val logo: Logo?,
        ) {
            data class Logo(
                @SerializedName("Small")
                val small: String?,
                @SerializedName("Medium")
                val medium: String?,
                @SerializedName("Big")
                val big: String?,
            )
        }
    }
}
