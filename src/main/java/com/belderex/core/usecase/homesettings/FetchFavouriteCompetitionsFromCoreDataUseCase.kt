/*
 * Picks which core-data competitions to show as favourites. It first takes the ones flagged for
 * the device's country and orders them by that flag's display order. If that gives none, it uses
 * the ones flagged for "DEFAULT" instead. Each list it builds is sent to the image loader for
 * prefetching. The result keeps the input's state and error.
 */
package com.belderex.core.usecase.homesettings

import com.belderex.core.base.util.ImageLoaderService
import com.belderex.core.base.util.Resource
import com.belderex.core.models.coredata.Competition
import com.belderex.core.models.coredata.CoreData
import java.util.Locale

class FetchFavouriteCompetitionsFromCoreDataUseCase(private val imageLoaderService: ImageLoaderService) {
    private fun getDefaultFavouriteCompetitions(resourceCoreData: Resource<CoreData>): List<Competition>? {
        // No core data gives null here, and the prefetch list is left unchanged.
        val competitions = resourceCoreData.data?.competitions ?: return null
        // sortedBy puts entries whose display order is null first.
        return competitions.filter { it.isFavoriteCompetitionInCountries?.find { item -> item.country == "DEFAULT" } != null }
            .sortedBy { it.isFavoriteCompetitionInCountries?.find { item -> item.country == "DEFAULT" }?.displayOrder }.also(imageLoaderService::updatePrefetchUrls)
    }

    /**
     * The country defaults to the device locale's region code, such as "GB".
     */
    private fun getFavouriteCompetitionsByCountry(
        country: String = Locale.getDefault().country,
        resourceCoreData: Resource<CoreData>
    ): List<Competition>? {
        val competitions = resourceCoreData.data?.competitions ?: return null
        return competitions.filter { it.isFavoriteCompetitionInCountries?.find { item -> item.country == country } != null }
            .sortedBy { it.isFavoriteCompetitionInCountries?.find { item -> item.country == country }?.displayOrder }.also(imageLoaderService::updatePrefetchUrls)
    }

    // Falls back to the "DEFAULT" favourites when the device country has none.
    fun fetchFavouriteCompetitions(
        resourceCoreData: Resource<CoreData>
    ): Resource<List<Competition>?> = getFavouriteCompetitionsByCountry(resourceCoreData = resourceCoreData).let {
        // Null (no data) or empty both fall back. On empty, the prefetch list was already set to
        // empty and is now replaced by the defaults.
        if (it.isNullOrEmpty()) getDefaultFavouriteCompetitions(resourceCoreData)
        else it
    }.let {
        Resource(resourceCoreData.state, it, resourceCoreData.error)
    }
}
