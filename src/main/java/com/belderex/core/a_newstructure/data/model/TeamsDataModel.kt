/*
 * Wraps the list read from the teams key, with hand-written equals, hashCode and toString over
 * that one property.
 */
package com.belderex.core.a_newstructure.data.model

import com.google.gson.annotations.SerializedName

class TeamsDataModel{
    @SerializedName("teams")
    var teams: List<TeamDataModel>? = null


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeamsDataModel) return false

        if (teams != other.teams) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, consistent with equals treating two null lists as equal.
        return teams?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "TeamsDataModel(teams=$teams)"
    }


}
