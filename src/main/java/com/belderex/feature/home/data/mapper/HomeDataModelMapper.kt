package com.belderex.feature.home.data.mapper

import com.belderex.core.a_newstructure.data.local.room.model.HomeEntity
import com.belderex.core.a_newstructure.data.local.room.model.UniversalEntity
import com.belderex.core.a_newstructure.data.model.DeviceStateEntity
import com.belderex.core.a_newstructure.data.model.home.HomeDataModel
import com.belderex.core.a_newstructure.data.model.match.asDomain
import com.belderex.core.a_newstructure.data.model.universallist.asDomain
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.intOrNegativeOne
import com.belderex.core.listOrEmpty
import com.belderex.core.util.getTimestampSecondsOrElse
import com.belderex.core.util.toStartOfDay
import com.belderex.feature.home.domain.model.HomeDomainModel

fun HomeDataModel.toDomainModel(): HomeDomainModel {
    val staticEntries = static?.mapNotNull { it.asDomain() }.listOrEmpty()
    val dynamicMatches = matches?.map { it.asDomain() }.listOrEmpty()
    // Only the first DatePager among the static entries is kept, and the value is null when there
    // is none.
    val datePager = staticEntries.filterIsInstance<UniversalDomainModel.DatePager>().firstOrNull()
    val favourites = staticEntries.filterIsInstance<UniversalDomainModel.FavouriteCompetitionsSection>().firstOrNull()
    val newsAndAds = newsOrAds?.mapNotNull { it.asDomain() }.listOrEmpty()
    val deviceCountry = DeviceStateEntity().country.uppercase()
    // Countries are compared in upper case, so a device country "de" matches an entry "De". If no
    // entry matches, the entry whose country is "default" in any case is used instead. If neither
    // is found, structure is an empty list.
    val countryStructure = structure
        ?.find { it.country?.uppercase() == deviceCountry }
        ?: structure?.find { it.country?.uppercase() == "DEFAULT" }
    val structure = countryStructure?.structure?.mapNotNull { it.asDomain() }.listOrEmpty()

    return HomeDomainModel(
        matches = dynamicMatches,
        datePager = datePager,
        favouriteCompetitions = favourites,
        newsAndAds = newsAndAds,
        structure = structure,
        refreshTime = refreshTime.intOrNegativeOne()
    )
}

fun HomeDataModel.toHomeEntities(): List<HomeEntity> {
    val entities = mutableListOf<HomeEntity>()

    // 1. DeviceState
    val deviceEntity = DeviceStateEntity()
    // The device state row is always written with id 1. Rows 2, 3 and 4 are added only when
    // refreshTime, structure or static is non-null.
    entities.add(
        HomeEntity(
            id = 1,
            type = "CACHED_DEVICE_STATE",
            data = UniversalEntity(cachedDeviceState = deviceEntity)
        )
    )

    // 2. RefreshTime
    refreshTime?.let {
        entities.add(
            HomeEntity(
                id = 2,
                type = "REFRESH_TIME",
                data = UniversalEntity(refreshTime = it)
            )
        )
    }

    // 3. Structure
    structure?.let {
        entities.add(
            HomeEntity(
                id = 3,
                type = "STRUCTURE",
                data = UniversalEntity(structureItems = it)
            )
        )
    }

    // 4. Static
    static?.let {
        entities.add(
            HomeEntity(
                id = 4,
                type = "STATIC",
                data = UniversalEntity(staticData = it)
            )
        )
    }

    // 5. Matches
    matches?.forEach { match ->
        val matchId = match.matchId ?: 0
        // For running matches, the stored copy has its kickOff cut to the start of the day, while
        // the day column still uses the original kickOff. A missing matchId becomes row id 0.
        val kickOff = if (match.asDomain().isRunning()) {
            match.kickOff?.toStartOfDay()
        } else match.kickOff
        entities.add(
            HomeEntity(
                id = matchId.toLong(),
                type = "MATCH",
                data = UniversalEntity(match = match.copy(kickOff = kickOff)),
                day = match.kickOff?.getTimestampSecondsOrElse()

            )
        )
    }

    // 6. News / Ads
    newsOrAds?.forEach { news ->
        entities.add(
            HomeEntity(
                type = "NEWS",
                data = UniversalEntity(newsOrAds = news)
            )
        )
    }

    return entities
}
