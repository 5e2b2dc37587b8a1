package com.belderex.feature.home.domain.model

import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel

/**
 * One day's entries.
 */
data class DayDomainModel(
    val date: Long,
    val isToday: Boolean,
    val items: List<UniversalDomainModel>
)
