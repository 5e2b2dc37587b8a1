/*
 * Holds one competition record as Gson reads it from JSON, with each property mapped to its own
 * snake_case key, and turns it into the domain competition model. The class is Parcelable so it
 * can travel in Android bundles, and it is marked immutable for Compose. asDomain carries over
 * only the name, id, round, top flag, badge deadline and chip colour. It fills the group number
 * with -1 and the match list with an empty list.
 */
package com.belderex.core.models.coredata

import android.os.Parcelable

import androidx.compose.runtime.Immutable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize
import com.belderex.core.booleanOrFalse
import com.belderex.core.currentEpochSeconds
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel

/**
 * Properties with defaults (highlights flag, country order list, adref, badge deadline, chip
 * colour) may be left out of constructor calls; every other property must be supplied.
 */
@Immutable
@Parcelize
data class Competition(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("flag")
    val flag: String,
    @SerializedName("image")
    val imageUrl: String,
    @SerializedName("current_round")
    val currentRound: Int,
    @SerializedName("round_title")
    val roundTitle: String,
    @SerializedName("round_title_short")
    val roundTitleShort: String,
    @SerializedName("has_table")
    val hasTable: Boolean,
    @SerializedName("show_table_home")
    val showTableHome: Boolean,
    @SerializedName("has_news")
    val hasNews: Boolean,
    @SerializedName("has_highlights")
    val hasHighlights: Boolean = false,
    @SerializedName("is_favorite_competition_in_countries")
    val isFavoriteCompetitionInCountries: List<CompetitionCountryDisplayOrder>? = null,
    @SerializedName("has_scorers")
    val hasScorers: Boolean,
    @SerializedName("has_stats")
    val hasStats: Boolean,
    @SerializedName("has_ticker")
    val hasTicker: Boolean,
    @SerializedName("has_lineup")
    val hasLineup: Boolean,
    @SerializedName("has_details")
    val hasDetails: Boolean,
    @SerializedName("has_team_settings")
    val hasTeamSettings: Boolean,
    @SerializedName("is_top_competition")
    val isTopCompetition: Boolean,
    @SerializedName("adref")
    val adref: String? = null,
    @SerializedName("show_new_badge_until")
    val showNewBadgeUntil: Long? = null,
    @SerializedName("home_screen_chip_color")
    val homeScreenChipColor: String? = null,
) : Parcelable

/**
 * isNewCompetition is true only while the badge deadline is strictly later than
 * currentEpochSeconds(), and a null deadline counts as 0L; for example, deadline 1000 gives true
 * at 900 but false at 1000. A null chip colour becomes an empty string.
 */
fun Competition.asDomain() = UniversalDomainModel.Competition(
    title = name,
    id = id,
    roundTitle = roundTitle,
    roundOrder = currentRound,
    groupNumber = -1,
    isTopCompetition = isTopCompetition,
    matches = emptyList(),
    isNewCompetition = (showNewBadgeUntil
        ?: 0L) > currentEpochSeconds(),
    competitionChipColor = homeScreenChipColor ?: ""
)
