/*
 * Top-level home payload read by Gson, grouping the refresh time, matches, static entries,
 * news-or-ad entries and the country structure lists.
 */
package com.belderex.core.a_newstructure.data.model

import com.belderex.core.a_newstructure.data.model.match.MatchDataModel
import com.google.gson.annotations.SerializedName

/**
 * Every list may be null rather than empty when its key is missing, and the JSON keys differ from
 * the property names, for example "data" maps to structure.
 */
data class HomeDataModel (
    @SerializedName("refresh_time") val refreshTime: Int?,
    @SerializedName("matches_data") val matches: List<MatchDataModel>?,
    @SerializedName("static_data") val static: List<UniversalDataModel>?,
    @SerializedName("news_data") val newsOrAds: List<UniversalDataModel>?,
    @SerializedName("data") val structure: List<CountryWithStructureDataModel>?
)
