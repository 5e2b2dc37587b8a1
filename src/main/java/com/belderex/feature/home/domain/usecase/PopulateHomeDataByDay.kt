/*
 * Builds one day entry per timestamp from buildDateRange, using the pager's past and future
 * ranges. For each day, matchesForDay picks that day's matches and filterCategories picks the news
 * and ad items. BuildUniversalListUseCase then turns both into the day's items. The home data is
 * filtered again for each day and is never mutated.
 */
package com.belderex.feature.home.domain.usecase

import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.base.util.DataResource
import com.belderex.core.models.coredata.Competition
import com.belderex.core.util.getDayTimestamps
import com.belderex.core.util.isSameDay
import com.belderex.core.util.isToday
import com.belderex.feature.home.domain.model.DayDomainModel
import com.belderex.feature.home.domain.model.HomeDomainModel
import com.cyreza.core.universallist.domain.usecase.BuildUniversalListUseCase

/**
 * Splits the home domain model (HomeDomainModel) into per-day models
 * (DayDomainModel) and returns a map from day timestamps to the day's data.
 */
class PopulateHomeDataByDay(
    private val buildUniversalListUseCase: BuildUniversalListUseCase,
) {

    /** Filters categories based on day type and positioning. */
    private fun filterCategories(
        homeData: HomeDomainModel,
        isToday: Boolean,
        isLive: Boolean
    ): List<UniversalDomainModel> {
        return homeData.newsAndAds.filter { categoryOrAd ->
            if (categoryOrAd is UniversalDomainModel.NewsCategory) {
                // A NewsCategory with placeAtTop is kept only on today's page or when isLive is
                // set; every other item passes unfiltered.
                isToday || isLive || !categoryOrAd.placeAtTop
            } else true
        }
    }

    /** Filters matches based on day and status. */
    private fun matchesForDay(
        homeData: HomeDomainModel,
        dayTimeStamp: Long,
        showLiveMatches: Boolean,
    ): List<UniversalDomainModel.Match> {
        // Running matches ignore kickOff and appear only when showLiveMatches is set; other
        // matches must kick off on the same day. Each kept match is copied with this day's
        // dayTimeStamp.
        return homeData.matches
            .filter { match ->
                if (match.isRunning()) showLiveMatches
                else isSameDay(dayTimeStamp, match.kickOff)
            }
            .map { it.copy(dayTimeStamp = dayTimeStamp) }
    }

    /** Builds list of day timestamps. */
    fun buildDateRange(homeData: HomeDomainModel): List<Long> {
        val pager = homeData.datePager
        // A null datePager falls back to 0 for both ranges.
        return getDayTimestamps(pager?.rangePast ?: 0, pager?.rangeFuture ?: 0)
    }

    /**
     * Build a map of day timestamps to DayDomainModel.
     */
    fun populateDays(
        homeData: HomeDomainModel,
        isLive: Boolean,
        favouriteCompetitions: DataResource<List<Competition>>,
        globalAdId: Int,
    ): Map<Long, DayDomainModel> {
        val dateRange = buildDateRange(homeData)
        // LinkedHashMap makes iteration follow dateRange order rather than key order.
        val daysPopulated = LinkedHashMap<Long, DayDomainModel>()

        dateRange.forEach { dayTimeStamp ->
            val isToday = isToday(dayTimeStamp)
            // Passing isToday as showLiveMatches puts running matches on today's page only.
            val matches = matchesForDay(homeData, dayTimeStamp, isToday)
            val categoriesAndAds = filterCategories(
                homeData = homeData,
                isToday = isToday,
                isLive = isLive
            )

            val universalItems = buildUniversalListUseCase(
                structure = homeData.structure,
                matches = matches,
                newsAndAds = categoriesAndAds,
                favouriteCompetitions = favouriteCompetitions,
                uniqueKey = dayTimeStamp.toString(),
                isLive = isLive,
                globalAdId = globalAdId
            )

            val day = DayDomainModel(
                date = dayTimeStamp,
                isToday = isToday,
                items = universalItems
            )
            // If dateRange repeats a timestamp, the later day replaces the earlier value at its
            // original position.
            daysPopulated[dayTimeStamp] = day
        }

        return daysPopulated
    }
}
