/*
 * Holds one team's push settings, parsed by Gson and passed as a Parcelable, and turns its
 * optional hex color strings into Android color ints. A null or blank primary becomes black; a
 * secondary is kept only if its contrast with the primary exceeds 1.5, otherwise white or black is
 * picked by the same test.
 */
package com.belderex.core.models

import android.graphics.Color
import android.os.Parcelable

import androidx.core.graphics.ColorUtils

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class PushGroupTeam(
    @SerializedName("team_id")
    val id: Int,
    @SerializedName("team_name")
    val name: String,
    @SerializedName("push_bit")
    val bitValue: Int,
    @SerializedName("primary_color")
    val primaryColor: String? = "",
    @SerializedName("secondary_color")
    val secondaryColor: String? = "",
    @SerializedName("team_guid")
    val teamGuid: String? = ""
) : Parcelable {

    fun getPrimaryColor(): Int {
        return if (!primaryColor.isNullOrBlank()) {
            Color.parseColor(primaryColor)
        } else {
            Color.BLACK
        }
    }

    // Uses the secondary color only if it contrasts enough with the primary color,
    // otherwise falls back to white or black.
    fun getSecondaryColor(): Int {
        return if (!secondaryColor.isNullOrBlank()) {
            // calculateContrast gives a ratio from 1 to 21; on a black primary, #333333 scores
            // about 1.66 and is kept.
            if (ColorUtils.calculateContrast(Color.parseColor(secondaryColor), getPrimaryColor()) > 1.5) {
                Color.parseColor(secondaryColor)
            } else {
                // On a white primary, white scores 1.0, so black is returned.
                if (ColorUtils.calculateContrast(Color.WHITE, getPrimaryColor()) > 1.5) {
                    Color.WHITE
                } else {
                    Color.BLACK
                }
            }
        } else {
            if (ColorUtils.calculateContrast(Color.WHITE, getPrimaryColor()) > 1.5) {
                Color.WHITE
            } else {
                Color.BLACK
            }
        }
    }
}
