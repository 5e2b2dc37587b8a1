/*
 * Holds one match info item as immutable values built by the mapping function; only the tracking
 * URLs, countries, apps and kick-off times are nullable.
 */
package com.belderex.core.a_newstructure.domain.model

/**
 * Being a data class, its equality and copy cover all twenty fields.
 */
data class MatchInfoItemDomainModel(
    val infoType: String,
    val icon: String,
    val title: String,
    val subtitle: String,
    val iconUrl: String,
    val ctaTitle: String,
    val ctaColor: String,
    val ctaUrl: String,
    val internalTrackingUrl: String?,
    val externalTrackingUrl: String?,
    val countries: List<String>?,
    val apps: List<String>?,
    val sponsored: Boolean,
    val showOnlyAdFree: Boolean,
    val adReference: String,
    val kickOff: Long?,
    val kickOffOriginal: Long?,
    val status: Int,
    val attendance: Int,
    val capacity: Int,
)
