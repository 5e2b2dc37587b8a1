/*
 * Folds stored home rows back into one home model by matching each row's type string and taking
 * the matching field of its data. Match and news rows add to lists in row order, while refresh
 * time, static data and structure keep one value each. With an empty list the result has a refresh
 * time of -1 and empty lists.
 */
@file:JvmName("HomeEntityKt")

package com.belderex.core.a_newstructure.data.local.room.model

import com.belderex.core.a_newstructure.data.model.home.CountryWithStructureDataModel
import com.belderex.core.a_newstructure.data.model.home.HomeDataModel
import com.belderex.core.a_newstructure.data.model.match.MatchDataModel
import com.belderex.core.a_newstructure.data.model.universallist.UniversalDataModel
import com.belderex.core.intOrNegativeOne

/**
 * Konvertiert eine Liste von HomeEntity zu HomeDataModel.
 * Die Gruppierung erfolgt basierend auf dem 'type'-Feld der Entity.
 *
 * @return HomeDataModel mit den gruppierten Elementen
 */
fun List<HomeEntity>.toHomeDataModel(): HomeDataModel {
    val matches = mutableListOf<MatchDataModel>()
    var refreshTime: Int = -1
    var staticData: List<UniversalDataModel> = emptyList()
    val newsOrAds = mutableListOf<UniversalDataModel>()
    var structureItems: List<CountryWithStructureDataModel> = emptyList()

    // For single-value types a later row overwrites an earlier one; rows with any other type
    // string are ignored.
    forEach { entity ->
        when (entity.type) {
            "REFRESH_TIME" -> {
                refreshTime = entity.data.refreshTime.intOrNegativeOne()
            }
            "STATIC" -> {
                staticData = entity.data.staticData ?: emptyList()
            }
            "NEWS" -> {
                // A row whose news field is null adds nothing.
                entity.data.newsOrAds?.let { newsOrAds.add(it) }
            }
            "MATCH" -> {
                entity.data.match?.let { matches.add(it) }
            }
            "STRUCTURE" -> {
                structureItems = entity.data.structureItems ?: emptyList()
            }
        }
    }

    return HomeDataModel(
        refreshTime = refreshTime,
        matches = matches,
        static = staticData,
        newsOrAds = newsOrAds,
        structure = structureItems
    )
}
