/*
 * Bundles one payload of structure lists, a match, a refresh time, static and news-or-ads items,
 * and a cached device state, each read from the snake_case JSON key named on it.
 */
package com.belderex.core.a_newstructure.data.local.room.model

import com.belderex.core.a_newstructure.data.model.DeviceStateEntity
import com.belderex.core.a_newstructure.data.model.home.CountryWithStructureDataModel
import com.belderex.core.a_newstructure.data.model.match.MatchDataModel
import com.belderex.core.a_newstructure.data.model.universallist.UniversalDataModel
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves that field
 * null for callers to check.
 */
data class UniversalEntity(

    @SerializedName(value = "structure_items")
    val structureItems: List<CountryWithStructureDataModel>? = null,
    @SerializedName(value = "match")
    val match: MatchDataModel? = null,
    @SerializedName(value = "refresh_time")
    val refreshTime: Int? = null,
    @SerializedName(value = "static_data")
    val staticData: List<UniversalDataModel>? = null,
    @SerializedName(value = "news_or_ads")
    val newsOrAds: UniversalDataModel? = null,

    @SerializedName(value = "cached_device_state")
    val cachedDeviceState: DeviceStateEntity? = null


)
