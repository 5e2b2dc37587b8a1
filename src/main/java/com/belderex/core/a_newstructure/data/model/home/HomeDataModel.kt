package com.belderex.core.a_newstructure.data.model.home

import com.belderex.core.a_newstructure.data.model.match.MatchDataModel
import com.belderex.core.a_newstructure.data.model.universallist.UniversalDataModel
import com.google.gson.annotations.SerializedName

/*
* Data Model for Mapping the HomeScreen Data
* */
data class HomeDataModel(
    @SerializedName("refresh_time") val refreshTime: Int? = null,
    @SerializedName("matches_data") val matches: List<MatchDataModel>? = null,
    @SerializedName("static_data") val static: List<UniversalDataModel>? = null,
    @SerializedName("news_data") val newsOrAds: List<UniversalDataModel>? = null,
    @SerializedName("data") val structure: List<CountryWithStructureDataModel>? = null,
)
