/*
 * Builds the favourite list from a comma-separated id string, paired with core data. Ids are
 * looked up in the stored order, and placeholders and unknown ids are dropped. The image loader's
 * prefetch list is always reset to the result, even when it is empty.
 */
package com.belderex.core.usecase.homesettings

import com.belderex.core.base.util.ImageLoaderService
import com.belderex.core.base.util.Resource
import com.belderex.core.models.coredata.Competition
import com.belderex.core.models.coredata.CoreData

class FetchFavouriteCompetitionsFromSharedPrefsUseCase(
    private val imageLoaderService: ImageLoaderService
) {
    fun fetchFavouriteCompetitions(res: Pair<Resource<CoreData>, String?>): Resource<List<Competition>?> {
        val favoriteCompetitions = res.second
        return if (!favoriteCompetitions.isNullOrEmpty()) {
            // For example, "12,empty,7" keeps "12" and "7". An id with no match in core data is
            // then filtered out.
            favoriteCompetitions.split(",").asSequence().filter(::isValidCompetitionId)
                .map { findCompetitionById(res, it) }.filterNotNull().toList()
                .also(imageLoaderService::updatePrefetchUrls).let {
                    Resource(res.first.state, it, res.first.error)
                }
        } else {
            imageLoaderService.updatePrefetchUrls(emptyList())
            // This path returns an empty list, not null, so no stored favourites means none shown.
            Resource(res.first.state, emptyList(), res.first.error)
        }
    }

    companion object {
        /**
         * "empty" is skipped as a placeholder entry.
         */
        private fun isValidCompetitionId(id: String) = id != "" && id != "empty"

        private fun findCompetitionById(
            res: Pair<Resource<CoreData>, String?>,
            it: String
        ): Competition? {
            if (it.isEmpty()) return null
            val competitions = res.first.data?.competitions ?: return null
            // An id that isn't a number makes toInt throw here.
            return competitions.find { competition -> competition.id == it.toInt() }
        }
    }
}
