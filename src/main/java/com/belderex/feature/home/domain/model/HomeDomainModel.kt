package com.belderex.feature.home.domain.model

import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel

/**
 * Pager and favourites may be absent. List elements are untyped and nullable.
 */
data class HomeDomainModel(
    val matches: List<Any?>,
    val datePager: UniversalDomainModel.DatePager?,
    val favouriteCompetitions: UniversalDomainModel.FavouriteCompetitionsSection?,
    val newsAndAds: List<Any?>,
    val structure: List<Any?>,
    val refreshTime: Int,
)
