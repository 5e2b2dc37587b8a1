/*
 * Carries the single show_favorite_team flag that Gson reads from JSON.
 */
package com.belderex.core.a_newstructure.data.model.competition

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Null means the key was absent, which is distinct from an explicit false.
 */
@Parcelize
data class FavoriteCompetitionsDataModel(
    @SerializedName("show_favorite_team")
    val showFavoriteTeam: Boolean? = null,
) : Parcelable
