/*
 * Models a standings response that Gson fills from JSON, where each SerializedName ties a
 * capitalized JSON key to a Kotlin property. Data nests from the response to its groups, then each
 * group's standing rows, then each row's team and that team's logo, with tournament metadata
 * alongside the groups. Every property is nullable, so an absent key leaves null and readers must
 * handle it.
 */
package com.brivotor.core.domain.model

import com.google.gson.annotations.SerializedName

data class Standings(
    @SerializedName("Status")
    val status: Boolean?,
    @SerializedName("Tournament")
    val tournament: Tournament?,
    @SerializedName("Groups")
    val groups: List<Group>?
) {
    data class Group(
        @SerializedName("Id")
        val id: String?,
        @SerializedName("Name")
        val name: String?,
        @SerializedName("Standings")
        val standings: List<Standing>?
    ) {
        /**
         * One row of a group's table; several property names differ from their keys (GoalsScored
         * becomes goalScored, GoalsAverage becomes average, Points becomes point), so renaming a
         * property is safe but changing an annotation changes which key is read.
         */
        data class Standing(
            @SerializedName("Played")
            val played: Int?,
            @SerializedName("Win")
            val win: Int?,
            @SerializedName("Draw")
            val draw: Int?,
            @SerializedName("Lost")
            val lost: Int?,
            @SerializedName("GoalsScored")
            val goalScored: Int?,
            @SerializedName("GoalsAverage")
            val average: Int?,
            @SerializedName("CurrentOutcome")
            val currentOutcome: String?,
            @SerializedName("Points")
            val point: Int?,
            @SerializedName("Team")
            val team: Team?
        ) {
            /**
             * Uses only the Big logo size and is null if the team, its logo or that size is
             * missing.
             */
            val teamLogo: String?
                get() {
                    return team?.logo?.big
                }
            /**
             * Null when the row has no team or the team has no name.
             */
            val teamName: String?
                get() {
                    return team?.name
                }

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
        }
    }

    /**
     * Season and cup or compare flags sent next to the groups.
     */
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
}
