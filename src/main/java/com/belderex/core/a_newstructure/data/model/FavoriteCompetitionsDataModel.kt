/*
 * Wraps the single show_favorite_team flag read from JSON, and is parcelable so it can be passed
 * between Android components.
 */
package com.belderex.core.a_newstructure.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FavoriteCompetitionsDataModel(
    @SerializedName("show_favorite_team") val showFavoriteTeam: Boolean?
) : Parcelable
