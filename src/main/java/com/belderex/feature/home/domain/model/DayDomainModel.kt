package com.belderex.feature.home.domain.model

/**
 * One day's entries. Items are untyped and may contain nulls.
 */
data class DayDomainModel(
    val date: Long,
    val isToday: Boolean,
    val items: List<Any?>
)
