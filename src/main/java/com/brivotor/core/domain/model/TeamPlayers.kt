/*
 * Models a team's player list as Gson reads it: an outer status flag wraps a titled widget that
 * holds the players. Each field is filled from the capitalized JSON key in its annotation, and all
 * are nullable, so an absent key leaves null.
 */
package com.brivotor.core.domain.model

import com.google.gson.annotations.SerializedName as c_2

data class TeamPlayers(
    @c_2("Status")
    val status: Boolean?,
    @c_2("PlayersWidget")
    val playersWidget: PlayersWidget?
) {
    data class PlayersWidget(
        @c_2("Title")
        val title: String?,
        @c_2("Players")
        val players: List<Player>?
    ) {
        data class Player(
            @c_2("JerseyNumber")
            val jerseyNumber: Int?,
            @c_2("Name")
            val name: String?,
            @c_2("Position")
            val position: String?,
            @c_2("PositionShort")
            val positionShort: String?,
            @c_2("Id")
            val id: Int?
        )
    }
}
