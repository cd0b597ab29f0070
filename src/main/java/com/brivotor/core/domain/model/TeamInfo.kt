/*
 * Describes one team; every field is nullable without a default, so each must be passed
 * explicitly, possibly as null.
 */
package com.brivotor.core.domain.model

data class TeamInfo(
    val directorName: String?,
    val foundationYear: String?,
    val league: String?,
    val logo: Logo?,
    val managerName: String?,
    val performance: List<String>?,
    val teamId: Int?,
    val teamName: String?,
    val tournamentId: Int?,
    val venueName: String?
){
    data class Logo(
        val small: String?,
        val medium: String?,
        val big: String?
    )
}
