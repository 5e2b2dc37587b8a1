package com.belderex.feature.home.domain.model

import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel

/**
 * Pager and favourites may be absent.
 */
data class HomeDomainModel(
    val matches: List<UniversalDomainModel.Match>,
    val datePager: UniversalDomainModel.DatePager?,
    val favouriteCompetitions: UniversalDomainModel.FavouriteCompetitionsSection?,
    val newsAndAds: List<UniversalDomainModel>,
    val structure: List<UniversalDomainModel>,
    val refreshTime: Int,
)
