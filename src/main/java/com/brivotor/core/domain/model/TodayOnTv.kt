/*
 * Immutable values for one televised match: both teams, channel, tournament, date and time
 * strings, and a link; every field is nullable, so readers must handle absent values.
 */
package com.brivotor.core.domain.model

data class TodayOnTv(
    val awayTeam: Team?,
    val date: String?,
    val homeTeam: Team?,
    val matchId: Int?,
    val matchTitle: String?,
    val tVIcon: String?,
    val time: String?,
    val tournamentName: String?,
    val tvChannel: String?,
    val url: String?
) {
    data class Team(
        val id: Int?,
        val logo: Logo?,
        val name: String?
    ) {
        /**
         * Logo as three size variants, each an optional string.
         */
        data class Logo(
            val big: String?,
            val medium: String?,
            val small: String?
        )
    }
}
