/*
 * Describes a team's color theme, where a default-constructed instance means no team is chosen.
 */
package com.belderex.core.models

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Theme(
    val teamId: Int = -1,
    val competitionId: Int = -1,
    val teamGuid: String = "",
    val teamName: String = "",
    val primaryColor: Int = 0,
    val secondaryColor: Int = 0
) : Parcelable {
    // A color of 0 means the team color was not customized
    @IgnoredOnParcel
    val primaryCustomized: Boolean = this.primaryColor != 0
    /**
     * Both flags are set at construction and skipped when parcelling, so they are recomputed from
     * the colors when the object is unparcelled.
     */
    @IgnoredOnParcel
    val secondaryCustomized: Boolean = this.secondaryColor != 0
    fun isDefault(): Boolean {
        // Only the team fields are checked, so Theme(competitionId = 5) still counts as default
        // and colors are ignored.
        return teamId == -1 && teamGuid == "" && teamName == ""
    }
}
