/*
 * Holds nullable display switches and team and tournament identifiers for a live-score feature.
 */
package com.brivotor.core.domain.model

data class LiveScore(
    val showFixture: Boolean?,
    val showLiveScore: Boolean?,
    val showStandings: Boolean?,
    val showPlayers: Boolean?,
    val teamId: Int?,
    val tournaments: List<Tournament>?,
    val tournamentId: Int?,
) {
    /**
     * Each tournament pairs a nullable id with a nullable name.
     */
    data class Tournament(
        val id: Int?,
        val name: String?
    )
}
